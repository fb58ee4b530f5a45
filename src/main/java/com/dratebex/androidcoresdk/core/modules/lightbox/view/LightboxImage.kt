package com.dratebex.androidcoresdk.core.modules.lightbox.view

import android.net.Uri

/**
 * What the lightbox shows for one item: the image (for a video, its thumbnail), the video itself
 * and the content type. An item that has nothing to show carries only the name of its error image.
 */
class LightboxImage(
    val imageURL: Uri?,
    val imageName: String? = null,
    val videoURL: Uri? = null,
    val contentType: String? = null,
) {
    constructor(imageName: String) : this(null, imageName)
}
