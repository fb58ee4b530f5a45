package com.dratebex.androidcoresdk.core.modules.media

import com.dratebex.androidcoresdk.core.foundation.Upload

/**
 * A module that shows uploads of its own content type: MediaService asks it for the type, the
 * image URL of such an upload and the transcodings to request.
 */
interface SYMediaCustomMediaViewProvider {
    fun getContentType(): String?

    fun imageUrl(upload: Upload, transcodeType: String?): String?

    fun transcodingTypes(): List<String>?
}
