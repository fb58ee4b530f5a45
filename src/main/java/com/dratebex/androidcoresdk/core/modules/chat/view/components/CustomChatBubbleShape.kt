/*
 * Lays out one chat message as a Compose row. Received messages start at the left edge with a 30dp
 * avatar column, and sent messages sit at the right edge with no avatar. The caller's content goes
 * in a fixed-width column clipped to a bubble shape from BubbleShapeHelper, and isSent picks which
 * side that shape is built for. URL lookup on the message runs once when the row enters
 * composition.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant

@Composable
fun CustomChatBubbleShape(chatMessage: ChatMessage, customView: @Composable () -> Unit, chatMember: ChatParticipant? = null, radius: Float = 20.0f, isSent: Boolean, viewWidth: Float, onTapUrl: (String) -> Unit = { }, onLazyLoadingComplete: () -> Unit) {
    // Falls back to "Unknown Name" when there is no participant or no full name, so the avatar
    // always gets text to show.
    val userName = chatMember?.fullName ?: "Unknown Name"
    // The Unit key makes findUrls run once per entry into composition and not again on
    // recomposition, even if a different chatMessage is passed to the same slot.
    LaunchedEffect(Unit) {
        chatMessage.findUrls()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = if (isSent) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ){
        if (!isSent) {
            Column(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .width(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier)
                // The image URL and user id stay null when chatMember is null, so the avatar then
                // has only the fallback name to go on.
                AvatarView(
                    conf = SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type30,
                        imageUrl = chatMember?.profileImageUrl()?.toString(),
                    text = userName,
                    userId = chatMember?.id,
                    )
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier)
                // viewWidth is read as dp, and any part of customView outside the bubble shape is
                // not drawn because of the clip.
                Column(
                    modifier = Modifier
                        .width(viewWidth.dp)
                        .clip(shape = BubbleShapeHelper.shared.chatBubbleShape(
                            isSent = isSent,
                            cornerRadius = radius
                        )),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    customView()
                }

                if (!isSent) {
                    Spacer(Modifier)
                }
            }
        }
    }
}
