/*
 * Renders a post's uploads as a media grid whose layout depends on their count: one full-width
 * image, two equal squares side by side, or one tall image beside two stacked squares. Each image
 * URL comes from MediaService.shared, and each cell reports its index in the uploads list through
 * onTouchImage. The width measured by BoxWithConstraints is passed into the local layout functions
 * so they can size cells in Dp. Uploads past the third are not drawn; the third cell shows how
 * many there are instead.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun PostcardMediaView(
    uploads: List<Upload>,
    onTouchImage: (Int) -> Unit = {}
) {
    // Reads uploads[0] to uploads[2] directly, so it needs at least three items; it is only
    // reached from the branch where the size is three or more.
    @Composable
    fun threeImages(
        uploads: List<Upload>,
        onTouchImage: (Int) -> Unit,
        maxWidth: Dp
    ) {
        val gap = 1.dp
        val mediaSize = 150.dp
        // The left image takes whatever width the fixed 150dp right column leaves; for example, a
        // 360dp maxWidth gives a 210dp main image.
        val mainWidth = maxWidth - mediaSize
        // Twice the cell size, so the left image spans both stacked right cells: 300dp tall.
        val height = mediaSize * 2
        Row() {
            SYImageView(
                imageUrl = MediaService.shared.imageUrl(uploads[0]),
                modifier = Modifier.height(height).width(mainWidth).padding(end = gap),
                contentType = uploads[0].contentType,
                onTouchImage = remember(onTouchImage) {{ onTouchImage(0) }},
            )
            Column(modifier = Modifier.width(mediaSize)) {
                SYImageView(
                    imageUrl = MediaService.shared.imageUrl(uploads[1]),
                    modifier = Modifier.height(mediaSize).width(mediaSize).padding(bottom = gap),
                    contentType = uploads[1].contentType,
                    onTouchImage = remember(onTouchImage) {{ onTouchImage(1) }},
                )
                SYImageView(
                    imageUrl = MediaService.shared.imageUrl(uploads[2]),
                    modifier = Modifier.height(mediaSize).width(mediaSize),
                    contentType = uploads[2].contentType,
                    onTouchImage = remember(onTouchImage) {{ onTouchImage(2) }},
                    overlayContent = {
                        // Shows how many uploads are not displayed
                        if (uploads.size > 3) {
                            val postcardColor = MaterialTheme.customColorScheme.component.postCard
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(postcardColor.mediaOverlay),
                                contentAlignment = Alignment.Center
                            ) {
                                // The count excludes the three shown cells; for example, five
                                // uploads display "+2".
                                Text(
                                    text = "+${uploads.size - 3}",
                                    color = postcardColor.mediaOverlayText,
                                    style = SYTextStyle.syTextStyleSizeSXL()
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun twoImages(
        uploads: List<Upload>,
        onTouchImage: (Int) -> Unit,
        maxWidth: Dp
    ) {
        // Each square is half the available width; at 360dp each is 180dp wide and 180dp tall.
        val mediaSize = maxWidth / 2
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp)
        ) {
            SYImageView(
                imageUrl = MediaService.shared.imageUrl(uploads[0]),
                modifier = Modifier
                    .height(mediaSize)
                    .width(mediaSize)
                    .padding(end = 1.dp),
                contentType = uploads[0].contentType,
                onTouchImage = remember(onTouchImage) {{ onTouchImage(0) }},
            )
            SYImageView(
                imageUrl = MediaService.shared.imageUrl(uploads[1]),
                modifier = Modifier.height(mediaSize).width(mediaSize),
                contentType = uploads[1].contentType,
                onTouchImage = remember(onTouchImage) {{ onTouchImage(1) }},
            )
        }
    }

    // An empty list draws nothing at all, not even an empty box.
    if(uploads.isNotEmpty()) {
        // BoxWithConstraints exposes maxWidth in this scope, and that value is handed to the
        // layout helpers.
        BoxWithConstraints {
            when {
                uploads.size == 1 -> {
                    SYImageView(
                        imageUrl = MediaService.shared.imageUrl(uploads[0]),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        contentType = uploads[0].contentType,
                        onTouchImage = remember(onTouchImage) {{ onTouchImage(0) }},
                    )
                }

                uploads.size == 2 -> {
                    twoImages(uploads, onTouchImage, maxWidth)
                }
                else -> {
                    // Because the empty case is excluded above, this branch covers every count of
                    // three or more.
                    threeImages(uploads, onTouchImage, maxWidth)
                }
            }
        }
    }
}
