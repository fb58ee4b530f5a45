/*
 * Renders a chat message's first attachment as a bubble: either an image or video preview, or a
 * file card with an icon and a file name. The public composable holds the first upload in Compose
 * state. A launched effect refetches every upload through MediaService when the first one lacks a
 * content type or view URL, then writes the refreshed list back onto the message and into that
 * state. The private body routes by MIME prefix to the photo/video layout or the file layout. Both
 * layouts share the avatar column, the sender-name row and the BubbleShapeHelper shape, mirrored
 * by whether the message was sent.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment

/**
 * Public entry point. isSent picks the side and the text colors, viewWidth is taken in dp and
 * bounds the bubble width, and radius is passed to the bubble shape. The same upload state object
 * is handed down, so the effect's refresh recomposes the body.
 */
@Composable
fun ChatBubbleShapeForUpload(
    chatMessage: ChatMessage,
    chatMember: ChatParticipant? = null,
    hideUserName: Boolean = false,
    hideAvatar: Boolean = false,
    radius: Float = 20F,
    isSent: Boolean,
    viewWidth: Float,
) {
    val upload = remember(chatMessage.uploads) { mutableStateOf(chatMessage.uploads.firstOrNull()) }
    // Keyed on the uploads list, so it is reseeded from the first upload whenever the list changes
    // and is otherwise updated through the effect below.
    LaunchedEffect(key1 = chatMessage.uploads) {
        // Any exception from the fetches is caught and only printed, so the state keeps the
        // original first upload and the bubble shows whatever that upload already has.
        try {
            // If the content type or view URL of the first upload is missing, reload the uploads from the API.
            val firstUpload = chatMessage.uploads.firstOrNull() ?: return@LaunchedEffect
            if (firstUpload.contentType.isNullOrEmpty() || firstUpload.viewUrl
                .isNullOrEmpty()
            ) {
                // The list is rebuilt in the original order, fetching each upload by id one after
                // another, so its first element still corresponds to the upload the state was
                // seeded from.
                val uploads = ArrayList<Upload>()
                chatMessage.uploads.forEach {
                    val freshUpload = MediaService.shared.getUpload(it.id)
                    val freshUploadFragment = freshUpload?.uploadUrl?.uploadFragment
                    // When the fetch returns null or carries no upload fragment, the original
                    // entry is kept rather than dropped, so the rebuilt list always has the same
                    // length as the old one.
                    if (freshUploadFragment != null) {
                        uploads.add(Upload(freshUploadFragment))
                    } else {
                        uploads.add(it)
                    }
                }
                // This writes the refreshed list back onto the message object itself. Assigning a
                // plain property does not recompose anything, which is why the state value is set
                // on the next line.
                chatMessage.uploads = ArrayList(uploads)
                upload.value = chatMessage.uploads.firstOrNull()
            }
        } catch (e: Exception) {
            print(e.message)
        }
    }
    ChatBubbleShapeForUploadBody(
        uploadState = upload,
        message = chatMessage,
        participant = chatMember,
        isSent = isSent,
        hideAvatar = hideAvatar,
        hideUserName = hideUserName,
        viewWidth = viewWidth,
        radius = radius
    )
}

/**
 * Picks the layout from the current upload state, so a refreshed upload can switch from drawing
 * nothing to drawing a bubble.
 */
@Composable
private fun ChatBubbleShapeForUploadBody(

    uploadState: MutableState<Upload?>,
    message: ChatMessage,
    participant: ChatParticipant?,
    isSent: Boolean,
    hideAvatar: Boolean,
    hideUserName: Boolean,
    viewWidth: Float,
    radius: Float,
) {
    // A null content type, or no upload at all, draws nothing. The bubble therefore stays empty
    // until the type is known, for example after the refetch fills it in.
    if (uploadState.value?.contentType != null) {
        // Anything without an image/ or video/ prefix falls through to the file card, including an
        // empty content type string.
        if (isPhoto(uploadState) || isVideo(uploadState)) {
            PhotoVideoBubble(
                message = message,
                participant = participant,
                isSent = isSent,
                uploadState = uploadState,
                hideAvatar = hideAvatar,
                hideUserName = hideUserName,
                radius = radius,
                viewWidth = viewWidth,
            )
        } else {
            FileBubble(
                message = message,
                isSent = isSent,
                participant = participant,
                uploadState = uploadState,
                hideAvatar = hideAvatar,
                radius = radius,
                viewWidth = viewWidth
            )
        }
    }
}

/**
 * When the upload carries both a width and a height, the result is its stored height converted to
 * a float. Otherwise the result is the given width, giving a square; for example, width 300 with
 * no dimensions returns 300.
 */
private fun getBubbleHeight(width: Float, upload: Upload): Float {
    val height: Float
    if (upload.height != null && upload.width != null) {
        height = upload.height?.toFloat()
            ?: (upload.height!! * width / upload.width!!)
    } else {
        height = width
    }
    return height

}

/**
 * Draws a bordered card with a file-type icon, a one-line file name and the timestamp. Text colors
 * switch between outgoing and incoming by isSent.
 */
@Composable
private fun FileBubble(
    message: ChatMessage,
    isSent: Boolean,
    participant: ChatParticipant?,
    uploadState: MutableState<Upload?>,
    hideAvatar: Boolean,
    radius: Float,
    viewWidth: Float
) {
    // Uses the message's creation time and falls back to the current UTC time. If both are null,
    // the composable returns early and draws nothing.
    val dateInString = message.createdAt ?: SYMoment.getUTCChatDateStringNow() ?: return
    val created = SYMoment.getChatTimestamp(dateInString)

    val chatColors = MaterialTheme.customColorScheme.component.chat
    val innerTextColor = if (isSent) {
        chatColors.outgoingText
    } else {
        chatColors.incomingText
    }

    // Fallback labels are used so that a missing sender, participant or file name still renders
    // text instead of failing.
    val fromName = message.fromName ?: "no name"
    val participantFullName = participant?.fullName ?: "Unknown Name"
    val fileName = uploadState.value?.fileName ?: "Unknown fileName"

    // The outer row spans the full width with 20dp side padding. Arrangement.End pushes sent
    // bubbles to the right, and Alignment.Bottom lines the avatar up with the bubble's bottom
    // edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp,
            ),
        horizontalArrangement = if (isSent) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        //Avatar
        if (!isSent) {
            // The 30dp avatar column is kept even when hideAvatar is true, so incoming bubbles
            // stay aligned whether or not an avatar is shown.
            Column(modifier = Modifier
                .padding(end = 5.dp)
                .width(30.dp)) {
                if (!hideAvatar) {
                    Spacer(modifier = Modifier)
                    AvatarView(
                        conf = SYAvatarTypeConfiguration(
                            type = SYAvatarType.Type30,
                            imageUrl = participant?.profileImageUrl()?.toString(),
                            text = participantFullName,
                            userId = participant?.id
                        )
                    )
                }
            }
        }

        Column {
            // Unlike the photo/video layout, the file card shows the sender name on every incoming
            // message, because it has no hideUserName parameter.
            if (!isSent) {
                Row {
                    Spacer(Modifier.width(11.dp))
                    Text(
                        text = fromName,
                        style = SYTextStyle.syTextStyleSmallLabel(
                            FontWeight.SemiBold,
                            chatColors.senderNameText
                        )
                    )
                    // The weighted spacer takes up the leftover row width, keeping the name pinned
                    // at the start.
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
            Row {
                if (isSent) {
                    Spacer(modifier = Modifier)
                }
                // The same shape is used both to clip and to draw the 1dp border, so the outline
                // follows the bubble's corners. widthIn caps the card at viewWidth dp, and the
                // 14dp padding is applied inside that cap.
                Column(
                    modifier = Modifier
                        .clip(
                            BubbleShapeHelper.shared.chatBubbleShape(
                                isSent,
                                radius,
                            )
                        )
                        .border(
                            1.dp,
                            chatColors.fileUploadBorder,
                            BubbleShapeHelper.shared.chatBubbleShape(
                                isSent,
                                radius,
                            )
                        )
                        .widthIn(max = viewWidth.dp)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A missing content type is passed to the icon as an empty string.
                        SYFileTypeIcon(
                            Modifier,
                            fileType = uploadState.value?.contentType ?: ""
                        )
                        // A long file name is cut to one line with an ellipsis, so the card's
                        // height stays fixed.
                        Text(
                            text = fileName,
                            style = SYTextStyle.syTextStyleChatMessage(),
                            color = innerTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // The timestamp sits below the icon row, separated by the column's 20dp
                    // spacing.
                    Text(
                        text = created,
                        color = chatColors.fileUploadText,
                        textAlign = TextAlign.Start,
                        style = SYTextStyle.syTextStyleTimestamp()
                    )
                }
            }
        }
    }
}

/**
 * Draws the media preview at a fixed width of viewWidth dp, with the timestamp overlaid on the
 * media. It honors both hideAvatar and hideUserName.
 */
@Composable
private fun PhotoVideoBubble(
    message: ChatMessage,
    participant: ChatParticipant?,
    isSent: Boolean,
    uploadState: MutableState<Upload?>,
    hideAvatar: Boolean,
    hideUserName: Boolean,
    radius: Float,
    viewWidth: Float
) {
    val dateInString = message.createdAt ?: SYMoment.getUTCChatDateStringNow() ?: return
    val created = SYMoment.getChatTimestamp(dateInString)
    val fromName = message.fromName ?: "no name"
    val participantFullName = participant?.fullName ?: "Unknown Name"
    // Prefers MediaService's image URL for the "feed" variant and falls back to the upload's view
    // URL. The URL is null only when there is no upload.
    val url = uploadState.value?.let {
        MediaService.shared
            .imageUrl(it, "feed") ?: it.viewUrl
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp,
            ),
        horizontalArrangement = if (isSent) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        //Avatar
        if (!isSent) {
            Column(modifier = Modifier
                .padding(end = 5.dp)
                .width(30.dp)) {
                if (!hideAvatar) {
                    Spacer(modifier = Modifier)
                    AvatarView(
                        conf = SYAvatarTypeConfiguration(
                            type = SYAvatarType.Type30,
                            imageUrl = participant?.profileImageUrl()?.toString(),
                            text = participantFullName,
                            userId = participant?.id
                        )
                    )
                }
            }
        }

        Column {
            // The name row appears only for incoming messages when hideUserName is false.
            if (!isSent && !hideUserName) {
                Row {
                    Spacer(Modifier.width(11.dp))
                    Text(
                        text = fromName,
                        style = SYTextStyle.syTextStyleSmallLabel(
                            FontWeight.SemiBold,
                            MaterialTheme.customColorScheme.component.chat.senderNameText
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(4.dp))
            }

            Row {
                // The box is fixed at viewWidth dp. wrapContentSize then aligns its content to the
                // end for sent messages and to the start for incoming ones.
                Box(
                    modifier = Modifier
                        .width(viewWidth.dp)
                        .wrapContentSize(if (isSent) Alignment.CenterEnd else Alignment.CenterStart),
                    contentAlignment = Alignment.Center
                ) {
                    Row(horizontalArrangement = if (isSent) Arrangement.End else Arrangement.Start) {
                        // FillWidth scales the media to the available width, so its height follows
                        // the image's aspect ratio. Clipping uses the same bubble shape as the
                        // file card.
                        SYImageView(
                            imageUrl = url,
                            modifier = Modifier
                                .wrapContentSize()
                                .fillMaxWidth()
                                .clip(
                                    BubbleShapeHelper.shared.chatBubbleShape(
                                        isSent,
                                        radius,
                                    )
                                ),
                            contentScale = ContentScale.FillWidth,
                            contentType = uploadState.value?.contentType ?: ""
                        )
                    }
                    // The timestamp is drawn after the image inside the same box, so it overlays
                    // the media's bottom-start corner, inset by 10dp, with a rounded 8dp
                    // background clip.
                    ChatTimeStamp(
                        timeStamp = created,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        width = 70f
                    )
                }
                if (!isSent) {
                    Spacer(modifier = Modifier)
                }
            }
        }
    }
}

/**
 * MIME prefix check. A null content type becomes an empty string and yields false; for example,
 * "image/png" is a photo, while "application/pdf" is neither a photo nor a video.
 */
private fun isPhoto(uploadState: MutableState<Upload?>): Boolean {
    return (uploadState.value?.contentType ?: "").startsWith("image/")
}

/**
 * Same prefix check for video types. For example, "video/mp4" routes to the photo/video bubble.
 */
private fun isVideo(uploadState: MutableState<Upload?>): Boolean {
    return (uploadState.value?.contentType ?: "").startsWith("video/")
}
