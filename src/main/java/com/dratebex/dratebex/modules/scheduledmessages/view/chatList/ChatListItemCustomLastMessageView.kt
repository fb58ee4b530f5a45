/*
 * Shows a chat row's last-message line as a notice of when the chat's earliest scheduled message
 * will be sent. It reads that chat's scheduled messages from the shared SYCache. It keeps the
 * earliest send time and formats it into the text. Both steps are remembered, so recomposition
 * does not repeat the cache lookup or the formatting.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.chatList

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.dratebex.modules.scheduledmessages.ScheduledChatExtension
import com.dratebex.dratebex.modules.scheduledmessages.getScheduledMessages
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ChatListItemCustomLastMessageView(
    chat: Chat,
    chatExtension: ScheduledChatExtension
) {
    // A chat without an id renders nothing, because the cache lookup is keyed by that id.
    val chatId = chat.id ?: return
    
    // Send time of the earliest scheduled message in this chat
    val scheduledTime = remember(chatId) {
        // Any exception from the lookup or date parsing yields null rather than failing
        // composition.
        try {
            val messages = SYCache.shared.getScheduledMessages(chatId)
            messages?.sortedBy { 
                SYMoment.dateFromUTCString(it.scheduledTime ?: "") 
            }?.firstOrNull()?.scheduledTime
        } catch (e: Exception) {
            null
        }
    }

    val timeString = remember(scheduledTime) {
        if (scheduledTime != null) {
            // In standard date-pattern terms this gives month/day, an at sign, then 12-hour time
            // with an AM/PM marker, such as "3/7 @4:05PM". If formatting returns null, the string
            // is empty.
            SYMoment.formatUTCDateStringTo(scheduledTime, "M/d @h:mma") ?: ""
        } else {
            ""
        }
    }

    // With no time found, the line still reads "Message will be sent " with nothing after it.
    val text = "Message will be sent $timeString"

    Text(
        text = text,
        color = MaterialTheme.customColorScheme.text.primary,
        style = SYTextStyle.syTextStyleChatLastMessage(
            FontWeight.Normal
        ).fixedScale()
    )
}
