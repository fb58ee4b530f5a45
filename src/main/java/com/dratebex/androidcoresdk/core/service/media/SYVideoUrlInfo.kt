package com.dratebex.androidcoresdk.core.service.media

/**
 * The playable URL of a video upload and the URL of its thumbnail; either may be missing.
 */
data class SYVideoUrlInfo(val url: String?, val thumbnailUrl: String?)
