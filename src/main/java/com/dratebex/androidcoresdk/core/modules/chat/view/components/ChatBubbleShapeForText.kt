/*
 * Renders one text chat message as a row: incoming messages get an avatar column and an optional
 * sender name above a shaped bubble, while sent messages are pushed to the end with neither. Every
 * color comes from the theme's chat palette, picked by isSent. When highlightedString matches the
 * whole message, a LaunchedEffect keyed on that match toggles flashActive, and animateColorAsState
 * fades the bubble background to the flash color and back. Tap, URL-tap and long-press callbacks
 * are passed unchanged to SYText, which draws the message body.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import kotlinx.coroutines.delay

@Composable
fun ChatBubbleShapeForText(
    chatMessage: ChatMessage,
    chatMember: ChatParticipant? = null,
    hideUserName: Boolean = false,
    hideAvatar: Boolean = false,
    radius: Float = 20f,
    isSent: Boolean,
    viewWidth: Float,
    highlightedString: String? = null,
    onTap: () -> Unit = {},
    onTapUrl: (String) -> Unit = {},
    onLongPress: () -> Unit = {},
) {
    // A null message renders as an empty bubble rather than skipping the row.
    val message = chatMessage.message ?: ""
    // Without its own createdAt the message is stamped with the current UTC time; if that string
    // is also null, the composable returns and draws nothing.
    val createdAt = chatMessage.createdAt
        ?: SYMoment.getUTCChatDateStringNow()
        ?: return

    val chatTimestamp = SYMoment.getChatTimestamp(createdAt)
    val senderName = chatMessage.fromName ?: ""
    // Used only for the avatar's text; the name shown above the bubble comes from the message's
    // fromName instead.
    val participantName = chatMember?.fullName ?: "Unknown Name"

    // Theme-aware colors
    val colors = MaterialTheme.getCustomColorScheme()
    val chatColors = colors.component.chat
    // Each of the four colors below follows the same rule: the outgoing palette for sent messages,
    // the incoming palette otherwise.
    val backgroundColor = if (isSent) {
        chatColors.outgoingBackground
    } else {
        chatColors.incomingBackground
    }
    val textColor = if (isSent) {
        chatColors.outgoingText
    } else {
        chatColors.incomingText
    }
    val timestampColor = if (isSent) {
        chatColors.outgoingTimestamp
    } else {
        chatColors.incomingTimestamp
    }
    val linkColor = if (isSent) {
        chatColors.outgoingLink
    } else {
        chatColors.incomingLink
    }

    // Get flash color from theme
    val flashColor = colors.interactive.primary.copy(alpha = 0.5f)

    // The bubble flashes when the highlighted string matches the message
    val shouldFlash = highlightedString != null &&
        highlightedString.isNotBlank() &&
        highlightedString.equals(message, ignoreCase = true)

    // Flash state
    var flashActive by remember { mutableStateOf(false) }

    // Animated background color
    val animatedBackgroundColor by animateColorAsState(
        targetValue = if (flashActive == true) {
            // The target switches instantly, but the tween spreads each switch over 300 ms, so the
            // bubble eases toward the flash color rather than jumping.
            flashColor
        } else {
            backgroundColor
        },
        animationSpec = tween(durationMillis = 300),
        label = "flashBg"
    )

    // Flash logic
    LaunchedEffect(shouldFlash) {
        // The effect restarts only when shouldFlash changes value, so a highlight that stays
        // matched flashes once. The timing runs as follows: at 600 ms the target becomes
        // flashColor, at 900 ms it reverts, and the fade back ends near 1200 ms. If the match is
        // lost mid-sequence, this run is cancelled and the new run takes the else branch.
        if (shouldFlash) {
            delay(600)
            flashActive = true
            delay(300)
            flashActive = false
        } else {
            // This resets the flag so a cancelled flash can't leave the bubble stuck in the flash
            // color.
            flashActive = false
        }
    }

    // The 20 dp padding on both sides applies to sent and incoming rows alike; only the
    // arrangement differs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = if (isSent) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Avatar
        if (!isSent) {
            // The 30 dp column stays in place even when hideAvatar is true, so consecutive
            // incoming bubbles keep the same left edge.
            Column(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .width(30.dp),
            ) {
                if (!hideAvatar) {
                    Spacer(modifier = Modifier)
                    // With no chatMember, imageUrl and userId are null and the avatar has only the
                    // fallback name text to show.
                    AvatarView(
                        conf = SYAvatarTypeConfiguration(
                            type = SYAvatarType.Type30,
                            imageUrl = chatMember?.profileImageUrl()?.toString(),
                            text = participantName,
                            userId = chatMember?.id
                        )
                    )
                }
            }
        }

        Column {
            // User name
            if (!isSent && !hideUserName) {
                // The 11 dp indent offsets the name from the avatar column's edge toward the
                // bubble.
                Row {
                    Spacer(
                        modifier = Modifier.width(11.dp)
                    )
                    Text(
                        text = senderName,
                        style = SYTextStyle.syTextStyleSmallLabel(
                            FontWeight.SemiBold,
                            color = chatColors.senderNameText
                        ),
                    )
                    // The weighted spacer takes the remaining width of the name row.
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The clip gives the bubble its outline, so the background only needs a plain
            // rectangle. The width cap treats viewWidth as dp: a viewWidth of 360 limits the
            // bubble to 240 dp. The 14 dp padding comes after the cap, so it sits inside that
            // width.
            Row {
                // Message bubble
                Column(
                    modifier = Modifier
                        .clip(
                            BubbleShapeHelper.shared.chatBubbleShape(
                                isSent = isSent,
                                cornerRadius = radius
                            )
                        )
                        .background(
                            color = animatedBackgroundColor,
                            shape = RectangleShape
                        )
                        .widthIn(max = (2 * viewWidth / 3).dp)
                        .padding(14.dp)
                ) {
                    // highlightedString is also passed here so matches can be marked within the
                    // text, apart from the whole-bubble flash.
                    SYText(
                        text = message,
                        style = SYTextStyle.syTextStyleChatMessage(color = textColor),
                        linkColor = linkColor,
                        highlightedString = highlightedString,
                        onTap = onTap,
                        onTapUrl = onTapUrl,
                        onLongPressGesture = onLongPress,
                    )

                    // The 10 dp spacer separates the body from the timestamp, which is aligned to
                    // the bubble's end for both sent and incoming messages.
                    Spacer(modifier = Modifier.height(10.dp))

                    // Timestamp
                    Text(
                        text = chatTimestamp,
                        modifier = Modifier.align(Alignment.End),
                        textAlign = TextAlign.End,
                        style = SYTextStyle.syTextStyleTimestamp(color = timestampColor)
                    )
                }

                if (!isSent) {
                    Spacer(modifier = Modifier)
                }
            }
        }
    }
}
