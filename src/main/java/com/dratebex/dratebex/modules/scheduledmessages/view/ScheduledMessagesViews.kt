/*
 * Draws the scheduled-message clock icon and the tappable count row shown with a chat.
 * ScheduledMessageIndicator reuses ScheduledMessagesIcon in the indicator's icon colour. It counts
 * whatever list it is handed, without filtering by chat or by time.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

/**
 * The clock icon of scheduled messages; dimmed when it can't be used.
 */
@Composable
fun ScheduledMessagesIcon(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    disabled: Boolean = false,
    color: Color = MaterialTheme.customColorScheme.icon.action,
    useScheduleStyle: Boolean = false,
    showBadge: Boolean = false,
) {
    // Two flags combine into one state. The icon is drawn at full strength only when isEnabled is
    // true and disabled is false; any other pair gives 40% alpha.
    val enabled = isEnabled && !disabled
    Box(modifier = modifier) {
        // useScheduleStyle picks both the drawable and the size: the large drawable at 24 dp,
        // otherwise the small one at 15 dp.
        Icon(
            painter = painterResource(if (useScheduleStyle) R.drawable.scheduled_message else R.drawable.scheduled_message_small),
            contentDescription = "Scheduled messages",
            tint = if (enabled) color else color.copy(alpha = 0.4f),
            modifier = Modifier.size(if (useScheduleStyle) 24.dp else 15.dp)
        )
        // The badge is an 8 dp circle aligned to the top-end corner of the Box, drawn over the
        // icon.
        if (showBadge) {
            Box(
                modifier = Modifier.size(8.dp).align(Alignment.TopEnd)
                    .background(MaterialTheme.customColorScheme.badge.secondary, CircleShape)
            )
        }
    }
}

/**
 * Under a chat's messages: how many messages of this chat wait to be sent.
 */
@Composable
fun ScheduledMessageIndicator(scheduledMessages: List<ScheduledMessage>, onClick: () -> Unit) {
    // Both the icon colour and the text colour come from the chat-indicator tokens of the current
    // scheme.
    val colors = MaterialTheme.customColorScheme.component.scheduledMessage.chatIndicator
    // clickable is applied before padding, so the whole padded row takes the tap, not only its
    // content.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScheduledMessagesIcon(color = colors.icon)
        val count = scheduledMessages.size
        // A count of 1 gives the singular. Any other count, 0 included, gives the plural; for
        // example, 0 gives "0 scheduled messages".
        Text(
            if (count == 1) "1 scheduled message" else "$count scheduled messages",
            style = SYTextStyle.syTextStyleChatLastMessage(color = colors.text)
        )
    }
}
