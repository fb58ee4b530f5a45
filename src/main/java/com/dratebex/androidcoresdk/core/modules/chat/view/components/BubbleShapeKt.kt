/*
 * Renders chat message bubbles in Compose: text bubbles with a timestamp and optional metadata
 * cards, photo/video bubbles with an overlaid timestamp badge, and a preview of sample text
 * bubbles. Every bubble is shadowed and clipped through a graphicsLayer whose shape comes from
 * BubbleShapeHelper.shared.chatBubbleShape, keyed by isSent. Colors come from the custom chat
 * color scheme and switch between outgoing and incoming values on the same isSent flag.
 * ChatBubbleForPhotoVideo falls back to ChatBubbleForText when the message has no upload, and
 * otherwise uses ChatTimeStamp for its badge.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYMetadataCard
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

/**
 * Shows one incoming bubble aligned to the start and two outgoing bubbles aligned to the end; the
 * 50dp start padding on outgoing rows keeps the long message from spanning the full width.
 */
@Composable
fun BubbleShapeHelperPreview() {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape).fillMaxWidth()
    ) {
        Row(Modifier.align(Alignment.Start).padding(start = 10.dp)) {
            ChatBubbleForText("Hi Friend!", "12:00 PM", false)
        }
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        Row(Modifier.align(Alignment.End).padding(start = 50.dp, end = 10.dp)) {
            ChatBubbleForText(
                "Hello team! it was great to meet you all yesterday. We will be together again next week!",
                "12:00 PM",
                true,
            )
        }
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        Row(Modifier.align(Alignment.End).padding(start = 50.dp, end = 10.dp)) {
            ChatBubbleForText("All right, see you then! ", "12:00 PM", true)
        }
        Spacer(
            modifier = Modifier.height(20.dp)
        )
    }
}

@Composable
fun ChatBubbleForPhotoVideo(
    message: ChatMessage,
    timestamp: String,
    isSent: Boolean
) {

    // Only the first upload is displayed; any further entries in message.uploads are not rendered
    // by this bubble.
    val upload = message.uploads.firstOrNull()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // The elevation is converted to pixels inside the layer scope, and clip = true
                // cuts the image to the bubble outline so the shadow follows that same shape.
                shadowElevation = 8.dp.toPx()
                shape = BubbleShapeHelper.shared.chatBubbleShape(
                    isSent = isSent
                )
                clip = true
            },
    ) {
        // With no upload, a text bubble with a fixed error message is shown instead, keeping the
        // same timestamp and sent/received side.
        if (upload == null) {
            ChatBubbleForText(
                "Something went wrong",
                timestamp = timestamp,
                isSent = isSent
            )

        } else {
            Row(
                horizontalArrangement = Arrangement.End
            ) {
                // A null viewUrl becomes an empty string; weight(1f, false) lets the image take up
                // to the remaining width without being forced to fill it, and Arrangement.End
                // pushes a narrower image to the end.
                SYImageView(
                    imageUrl = upload.viewUrl ?: "",
                    modifier = Modifier.weight(1f, false),
                    contentScale = ContentScale.FillWidth,
                    contentType = upload.contentType,
                    playIconSize = 50.dp
                )
            }

            // Drawn after the row so it sits on top of the image, in the bottom corner on the
            // sender's side, inset 10dp on each edge.
            ChatTimeStamp(
                timestamp,
                modifier = Modifier
                    .align(if (isSent) Alignment.BottomEnd else Alignment.BottomStart)
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(8))
            )
        }
    }//Box


}

@Composable
fun ChatBubbleForText(text: String, timestamp: String, isSent: Boolean, metadataItems: List<SYMetadata> = listOf()) {

    val dynamicScheme = MaterialTheme.getCustomColorScheme()
    val chatColors = dynamicScheme.component.chat

    // The same isSent flag picks background, text and timestamp colors together, so a bubble never
    // mixes outgoing and incoming colors.
    val outgoingBubbleBackground = if (isSent) chatColors.outgoingBackground else chatColors.incomingBackground
    val textColor = if (isSent) chatColors.outgoingText else chatColors.incomingText
    val timestampColor = if (isSent) chatColors.outgoingTimestamp else chatColors.incomingTimestamp


    // Read during composition because the onClick lambda below runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current


    // Aligns the text bubble and any metadata cards to the sender's side of the available width.
    Column(
        horizontalAlignment = if (isSent) Alignment.End else Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .graphicsLayer {
                    shadowElevation = 8.dp.toPx()
                    shape = BubbleShapeHelper.shared.chatBubbleShape(
                        isSent = isSent
                    )
                    clip = true
                }
                .background(outgoingBubbleBackground, RectangleShape)
                .padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 5.dp)

        ) {

            Text(
                text = text,
                textAlign = TextAlign.Start,
                style = SYTextSize.syFontSizeLarge(FontWeight.Normal).copy(color = textColor)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "$timestamp",
                textAlign = TextAlign.Start,
                style = SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(color = timestampColor)
            )

        }//column


        // Each metadata item gets its own bubble placed 10dp below the previous one; items whose
        // skipMetadata is true are skipped, while a null value still renders.
        if(metadataItems.isNotEmpty()) {
            metadataItems.forEach { item ->
                if (item.skipMetadata == true) return@forEach
                Spacer(modifier = Modifier.height(10.dp))

                Column(
                    modifier = Modifier
                        .graphicsLayer {
                            shadowElevation = 8.dp.toPx()
                            shape = BubbleShapeHelper.shared.chatBubbleShape(
                                isSent = isSent
                            )
                            clip = true
                        }
                        .background(outgoingBubbleBackground, RectangleShape)
                ) {
                    // Clicking does nothing when the item has no url; otherwise the url is opened
                    // through NavigationService with the item's openInWebView flag.
                    SYMetadataCard(
                        modifier = Modifier
                            .background(chatColors.metadataBackground, RectangleShape)
                            .padding(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 5.dp),
                        metadata = item,
                        onClick = {
                            item.url?.let {
                                 NavigationService.shared.openURL(
                                     context = context,
                                     strUrl = it,
                                     openInWebView = item.openInWebView
                                 )
                            }
                        }
                    )
                }//column


            }//forEach metadata
        }//if meta tags



    }//Column

}

/**
 * Draws a fixed-size timestamp badge; width and height are plain floats read as dp, so the
 * defaults give a 90dp by 20dp box.
 */
@Composable
fun ChatTimeStamp(
    timeStamp: String, modifier: Modifier, width: Float = 90f, height: Float = 20f,
    bgColor: Color = Color.Unspecified,
    timeColor: Color = Color.Unspecified,
) {
    val dynamicScheme = MaterialTheme.getCustomColorScheme()
    val chatColors = dynamicScheme.component.chat
    // Unspecified colors fall back to the chat theme's upload timestamp colors
    val backgroundColor = if(bgColor != Color.Unspecified) bgColor else chatColors.uploadBubbleTimestampBackground
    val textColor = if(timeColor != Color.Unspecified) timeColor else chatColors.uploadBubbleTimestampText

    Box(modifier = modifier) {

        // The row has a fixed size, and the text is centered both ways: horizontally by
        // fillMaxWidth with TextAlign.Center, vertically by CenterVertically.
        Row(
            modifier = Modifier
                .size(width = width.dp, height = height.dp)
                .background(backgroundColor, RectangleShape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = timeStamp,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(color = textColor)
            )
        }// timestamp row
    }// box
}
