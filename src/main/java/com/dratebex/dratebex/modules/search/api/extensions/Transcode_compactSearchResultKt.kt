package com.dratebex.dratebex.modules.search.api.extensions

import com.dratebex.androidcoresdk.core.foundation.Transcode
import com.dratebex.api.graphql.fragment.ImageFragment
import com.dratebex.app.api.graphql.fragment.CompactImageFragment

fun Transcode.Companion.fromCompact(fragment: CompactImageFragment): Transcode {
    // Only the fields present on the compact fragment are copied. Multi-upload id, chunk uploads
    // and duration are left null on the resulting Transcode.
    val imageFragment = ImageFragment(
        id           = fragment.id,
        transcodeType     = fragment.transcodeType,
        signedUrl    = fragment.signedUrl,
        viewUrl      = fragment.viewUrl,
        contentType  = fragment.contentType,
        fileSize     = fragment.fileSize,
        width        = fragment.width,
        height       = fragment.height,
        multiUploadId = null,
        chunkUploads         = null,
        durationInMs = null
    )

    return Transcode(fragment = imageFragment)
}
