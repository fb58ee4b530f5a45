/*
 * Draws a banner that shows an image from a URL when one is given and a plain colored block
 * otherwise. BannerView and BannerViewDefault both go through one private renderer with a fixed
 * 140dp height, while BannerViewAndroid takes its size from the caller's modifier.
 */
package com.dratebex.androidcoresdk.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BannerView(profileImageUrl: Uri) {
    BannerViewFrom(profileImageUrl)
}

@Composable
fun BannerViewDefault() {
    BannerViewFrom(null)
}

@Composable
private fun BannerViewFrom(uri: Uri?, size: Dp = 140.dp) {
    // A null uri, which BannerViewDefault always passes, gets the white placeholder; both branches
    // set the same full width and height.
    if (uri != null) {
        SYImageView(
            imageUrl = uri.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .height(size),
            contentScale = ContentScale.Fit
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(size)
                .background(color = Color.White, shape = RectangleShape)
                .aspectRatio(1.5f / 1.0f)
        )
    }
}

@Composable
fun BannerViewAndroid(
    imageUrl: String? = null,
    backgroundColor: Color = Color.Transparent,
    canEdit: Boolean? = false,
    modifier: Modifier = Modifier
) {

    Box(modifier = modifier) {
        if (imageUrl != null) {

            // Only the width is constrained here, so the cropped image's height comes from the
            // enclosing Box and the caller's modifier.
            SYImageView(
                imageUrl = imageUrl,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

        } else {

            // With the default Transparent color, this area shows nothing and only fills the size
            // that the Box is given.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape
                    )
            )
        }
    }
}
