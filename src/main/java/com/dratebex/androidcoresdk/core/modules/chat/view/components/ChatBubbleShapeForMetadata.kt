/*
 * Draws one link-preview item of a chat message as a chat bubble in a full-width row. Sent items
 * are pushed to the end of the row. Received items are pushed to the start, after an avatar
 * column. The bubble's width comes from the width helper below, based on screen orientation. Its
 * outline comes from BubbleShapeHelper. Inside it, SYMetadataCard shows the cached metadata when
 * there is some, opens the item's URL on tap and passes its load results to the optional
 * callbacks.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYMetadataCard
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlin.math.min

@Composable
fun ChatBubbleShapeForMetadata(
    chatMessage: ChatMessage,
    chatMember: ChatParticipant? = null,
    hideAvatar: Boolean = false,
    metadataIndex: Int = 0,
    radius: Float = 20f,
    isSent: Boolean,
    viewWidth: Float,
    includingDescription: Boolean? = true,
    onTapUrl: ((String) -> Unit)? = null,
    onLazyLoadingComplete: (() -> Unit)? = null,
    onLazyLoadingError: (() -> Unit)? = null,
) {
    // metadataIndex must be a valid index into chatMessage.metadataItems, because this lookup does
    // no bounds check.
    val metadata: SYMetadata = chatMessage.metadataItems[metadataIndex]
    // The fallback name becomes the avatar's text when no participant is given.
    val fullName: String = chatMember?.fullName ?: "Unknown name"
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

 Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp),
    horizontalArrangement = if(isSent) Arrangement.End else Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
 ) {
     // Received items always keep a 30dp column plus a 5dp gap, even when hideAvatar is true, so
     // bubbles with and without an avatar line up.
     if(!isSent) {
         Column(modifier = Modifier
             .padding(end = 5.dp)
             .width(30.dp)) {
             if(!hideAvatar) {
                 // The weighted spacer takes any free vertical space above the avatar, keeping the
                 // avatar at the bottom of its column.
                 Spacer(modifier = Modifier
                     .weight(1f)
                     .then(Modifier))
                 AvatarView(
                     conf = SYAvatarTypeConfiguration(
                         type = SYAvatarType.Type30,
                         imageUrl = chatMember?.profileImageUrl()?.toString(),
                         text = fullName,
                         userId = chatMember?.id,
                     )
                 )
             }
         }
     }
     Column(modifier = Modifier) {
         if(isSent) {
             Spacer(modifier = Modifier
                 .weight(1f)
                 .then(Modifier))
         }
         // Clipping comes before the background so the colour fills only the bubble shape and not
         // the full rectangle.
         Column(modifier = Modifier
             .width(ChatBubbleShapeForMetadataGetBubbleWidth(configuration, viewWidth).dp)
             .clip(BubbleShapeHelper.shared.chatBubbleShape(isSent, radius))
             .background(MaterialTheme.customColorScheme.component.chat.metadataBackground)) {
             SYMetadataCard(modifier = Modifier
                 .padding(14.dp)
                 .then(Modifier),
                 metadata = SYCache.shared.getMetaData(metadata.uuid) ?: metadata,
                 onClick = {
                     val urlStored = metadata.url
                     if(urlStored != null)
                         NavigationService.shared.openURL(context, strUrl = urlStored, openInWebView = metadata.openInWebView)
                 },
                 onLoadComplete = remember(onLazyLoadingComplete) { { onLazyLoadingComplete?.invoke() } },
                 onLoadError = remember(onLazyLoadingError) { { onLazyLoadingError?.invoke() } })
         }
         if(!isSent) {
             Spacer(modifier = Modifier
                 .weight(1f)
                 .then(Modifier))
         }
     }
 }
}

private fun ChatBubbleShapeForMetadataGetBubbleHeight(radius: Float, upload: Upload): Float {
    return if (upload.height != null && upload.width != null)
        radius * upload.height!! / upload.width!!
    else
        radius
}

/**
 * The radius parameter receives the caller's viewWidth, so the bubble's width is derived from the
 * view width.
 */
private fun ChatBubbleShapeForMetadataGetBubbleWidth(
    configuration: Configuration,
    radius: Float,
): Float {
    // In portrait the width is two thirds of the view width, capped at 320 (600 gives 320, 300
    // gives 200). In any other orientation it is half the view width, capped at 350 (900 gives
    // 350, 500 gives 250).
    return if (configuration.orientation == ORIENTATION_PORTRAIT)
        min(320f, (radius.times(2) / 3))
    else
        min(350f, (radius / 2))
}
