package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.component.SYImageView

/** The post card's media tiles call SYImageView with a touch handler and overlay under these names. */
@Composable
internal fun SYImageView(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    contentType: String? = null,
    onTouchImage: () -> Unit,
    overlayContent: (@Composable () -> Unit)? = null
) {
    SYImageView(
        imageUrl = imageUrl,
        modifier = modifier,
        contentType = contentType,
        onClick = onTouchImage,
        overlay = overlayContent
    )
}
