/*
 * Draws one friend request as an alert card with an avatar, a message, a relative timestamp and,
 * for pending requests, a row of bottom buttons. Before drawing, it searches the registered
 * modules for the first SYFriendRequestHandler that accepts the request. If one is found, that
 * handler draws the message. Otherwise the raw message text, or a fallback, is shown. Button taps
 * pass their Int straight to the caller's action callback.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.FriendRequest
import com.dratebex.androidcoresdk.core.modules.alertlist.SYFriendRequestHandler
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.ZonedDateTime

@Composable
fun FriendRequestItemView(request: FriendRequest, action: (Int) -> Unit) {
    // Missing parts become empty strings, so firstName "Ana" with a null lastName gives "Ana " and
    // two nulls give a single space.
    val name = "${request.firstName ?: ""} ${request.lastName ?: ""}"
    // Exact match only, so any other status, including null, hides the buttons.
    val isPending = request.status == "pending"
    val createdAt = request.createdAt ?: SYMoment.stringFromDate(ZonedDateTime.now())
    val cardCornerRadius = 15.dp

    // First registered module that can render this friend request, if any
    var handler: SYFriendRequestHandler? = null
    // Modules are checked in registration order, so the first one that accepts the request wins
    // and later modules are never asked.
    for (module in SYModuleManager.shared.modules) {
        (module as? SYFriendRequestHandler)?.let {
            if (it.canHandleFriendRequest(request)) {
                handler = it
            }
        }
        // Stops the scan once a handler is found; the search itself runs in the let lambda above.
        if (handler != null) {
            break
        }
    }

    // The Row inside is inset 4dp from the start, so this background shows as a coloured strip
    // down the left edge. Its top-start corner is square and the other three are rounded.
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.customColorScheme.component.alertCard.unreadIndicator, RoundedCornerShape(0.dp, cardCornerRadius, cardCornerRadius, cardCornerRadius)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Main content
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 4.dp)
                .background(MaterialTheme.customColorScheme.component.alertCard.unreadBackground, RoundedCornerShape(topEnd = cardCornerRadius))
                .clickableWithoutRipple { }
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The name is passed as the avatar's text, and imageUrl may be null when there is no
            // profile image.
            AvatarView(
                SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    imageUrl = request.profileImage?.viewUrl,
                    text = name
                )
            )
            
            // Text content
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // handler is a var that the lambda above assigns, so Kotlin cannot smart-cast it;
                // copying it to a val makes the null check below usable.
                val messageHandler = handler
                if (messageHandler != null) {
                    messageHandler.formattedMessageView(request)
                } else {
                    Text(
                        text = request.message ?: "Unknown message",
                        style = SYTextStyle.syTextStyleAlertNotification(FontWeight.Normal),
                        color = MaterialTheme.customColorScheme.component.alertCard.unreadText
                    )
                }
                
                Spacer(modifier = Modifier.height(4.dp))
                
                // Reads request.createdAt directly, so a null date shows "Unknown date".
                Text(
                    text = request.createdAt?.let { SYMoment.getDaysAgoFormat(it) } ?: "Unknown date",
                    style = SYTextStyle.syTextStyleTimestamp(),
                    color = MaterialTheme.customColorScheme.component.alertCard.timestamp
                )
            }
        }
        if (isPending) {
            // The Int from the buttons is forwarded to action unchanged.
            ListItemBottomButtons { action(it) }
        }
    }
}
