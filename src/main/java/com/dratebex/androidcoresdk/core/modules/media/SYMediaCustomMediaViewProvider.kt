package com.dratebex.androidcoresdk.core.modules.media

import com.dratebex.androidcoresdk.core.foundation.Upload

/**
 * Modules that show their own kind of upload (by content type) in the media views.
 */
interface SYMediaCustomMediaViewProvider {
    fun getContentType(): String
    fun imageUrl(upload: Upload, transcodeType: String?): String?
    fun transcodingTypes(): List<String>?
}
