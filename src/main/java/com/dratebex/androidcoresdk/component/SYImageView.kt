/*
 * Shows a remote image with Coil's AsyncImage inside a Box and stacks status indicators over it.
 * The contentType text decides whether a centred play icon or a GIF badge is drawn, and which
 * shared loader cache is used. A local isLoading flag is driven by AsyncImage's loading, success
 * and error callbacks and shows a spinner while a request runs. Failures are reported to
 * ImageLoadFailureTracker before onLoadError runs. The caller's overlay is composed last.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.ImageLoader
import coil.compose.AsyncImage
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.ImageLoadFailureTracker
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SYImageView(
    imageUrl: String? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    asyncImageModel: Any? = null,
    asyncImageLoader: ImageLoader? = null,
    contentScale: ContentScale = ContentScale.Crop,
    contentType: String? = null,
    crossfade: Boolean = false,
    hidePlayIcon: Boolean = false,
    hideGifIcon: Boolean = false,
    playIconSize: Dp = 40.dp,
    gifIconSize: Dp = 30.dp,
    onLoadSuccess: () -> Unit = {},
    onLoadError: () -> Unit = {},
    onClick: (() -> Unit)? = null,
    overlay: (@Composable () -> Unit)? = null
) {
    val context = LocalContext.current
    // Recomputed whenever contentType changes. Any
    // type containing "video" counts, e.g. "video/mp4".
    val isVideo = remember(contentType) { contentType != null && contentType.contains("video") }
    // Uses the same substring rule as isVideo, so "image/gif" counts as a GIF.
    val isGif = remember(contentType) { contentType != null && contentType.contains("gif") }
    // Starts false, so the spinner appears only after AsyncImage reports onLoading. Both success
    // and error reset it, so a failed load does not leave the spinner showing.
    var isLoading by remember { mutableStateOf(false) }

    // The loader is picked again when isGif changes: GIFs use the GIF cache, everything else the plain image cache. A
    // cache is created only when the shared one is null.
    val defaultImageLoader = remember(isGif) {
        if (isGif) {
            SYCache.shared.gifImageCache ?: SYCache.shared.createGifImageCache(context)
        } else {
            SYCache.shared.imageCache ?: SYCache.shared.createImageCache(context)
        }
    }

    // The click handler is added only when onClick is given. Otherwise the caller's modifier is
    // used unchanged, because then(Modifier) adds nothing.
    val actionModifier = if (onClick != null) {
        modifier.then(Modifier.clickableWithoutRipple { onClick?.invoke() })
    } else {
        modifier.then(Modifier)
    }

    // An explicit alignment always wins. With no alignment given, GIFs default to TopEnd, which
    // puts the badge, the spinner and the overlay in the top-end corner. Everything else is
    // centred.
    val alignment = alignment ?: if (isGif) {
        Alignment.TopEnd
    } else {
        Alignment.Center
    }

    // Children draw in order: image, icons, spinner, overlay. The icon boxes use zIndex 1f, so
    // they still draw above the spinner and the overlay. The error report always passes imageUrl,
    // even when asyncImageModel supplied the actual request.
    Box(
        modifier = actionModifier,
        contentAlignment = alignment
    ) {
        // A given asyncImageModel wins. Otherwise a null imageUrl is passed on as the text "null".
        AsyncImage(
            model = asyncImageModel ?: SYAPI.imageRequest(context, imageUrl.toString(), crossfade),
            contentDescription = null,
            imageLoader = asyncImageLoader ?: defaultImageLoader,
            modifier = Modifier.fillMaxSize(),
            placeholder = ColorPainter(Color.LightGray),
            onLoading = { isLoading = true },
            onSuccess = {
                isLoading = false
                onLoadSuccess()
            },
            onError = {
                isLoading = false
                ImageLoadFailureTracker.trackError(
                    imageUrl,
                    it.result.throwable,
                    "SYImageView"
                )
                onLoadError()
            },
            contentScale = contentScale
        )

        // The icon shows only when the content is a video and hidePlayIcon is false. This box
        // fills the whole area, so the play icon stays centred whatever the outer alignment is.
        if (!hidePlayIcon && isVideo) {
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.video_play),
                    contentDescription = "play_icon",
                    modifier = Modifier.size(playIconSize),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.component.lightbox.controlIcon)
                )
            }
        }

        // This box wraps its content, so the outer contentAlignment places it. It is inset 5dp
        // from the top and end, which keeps the badge off the edge in the default TopEnd corner.
        if (!hideGifIcon && isGif) {
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .padding(top = 5.dp, end = 5.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // align(Center) only centres the badge inside its own wrapping box. Both icons
                // take their tint from the theme's lightbox control colour.
                Image(
                    painter = painterResource(R.drawable.gif),
                    contentDescription = "gif_icon",
                    modifier = Modifier
                        .size(gifIconSize)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.component.lightbox.controlIcon)
                )
            }
        }

        // The outer contentAlignment places the spinner, so for a GIF with default alignment it
        // appears top-end rather than centred. The empty padding() adds no space.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(25.dp)
                    .padding(),
                color = MaterialTheme.customColorScheme.component.progressBar.indicator
            )
        }

        // The overlay is drawn after the image and the spinner, but it stays below the zIndex 1f
        // icons.
        overlay?.invoke()
    }
}
