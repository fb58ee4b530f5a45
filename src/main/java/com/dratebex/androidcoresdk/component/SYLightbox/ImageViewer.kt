/*
 * Displays one remote image at the screen's aspect ratio that can be pinch-zoomed up to five
 * times. Coil's AsyncImage loads a request built by SYAPI through the shared GIF-capable loader
 * from SYCache, and creates that loader when none exists. The loading callbacks set the isLoading
 * flag, which draws a small progress indicator after the image. On failure an error drawable is
 * shown, and the URL and throwable are reported to ImageLoadFailureTracker under the ImageViewer
 * tag.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.ImageLoadFailureTracker
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun ImageViewer(
    viewUrl: String,
    modifier: Modifier = Modifier
) {

    var isLoading by remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // The screen size in dp gives the aspect ratio: 360 by 800 yields 0.45.
    val screenWidth = configuration.screenWidthDp.toFloat()
    val screenHeight = configuration.screenHeightDp.toFloat()
    val rememberZoomableState = rememberZoomState(maxScale = 5f)
    val imageLoader = remember { SYCache.shared.gifImageCache ?: SYCache.shared.createGifImageCache(context) }
    // The request is built once and remembered, so it is not rebuilt when the view recomposes.
    val placeholderPainter = remember { SYAPI.imageRequest(context = context, uri = viewUrl) }

    AsyncImage(
        model = placeholderPainter,
        imageLoader = imageLoader,
        error = painterResource(R.drawable.image_download_error),
        onLoading = {
                    isLoading = true
        },
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier.zoomable(rememberZoomableState).aspectRatio(screenWidth / screenHeight),
        onSuccess = {
            isLoading = false
        },
        onError = {
            isLoading = false
            ImageLoadFailureTracker.trackError(viewUrl, it.result.throwable, "ImageViewer")
        }
    )

    // This is true from onLoading until onSuccess or onError clears it.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(25.dp).padding(0.dp),
            color = MaterialTheme.customColorScheme.component.progressBar.indicator
        )
    }

}
