package com.dratebex.androidcoresdk.core.service.media

import android.util.Size
import com.dratebex.androidcoresdk.core.foundation.Transcode
import com.dratebex.androidcoresdk.core.foundation.Upload

/**
 * Picks URLs out of an upload's transcodes: "HLS" is the streaming video, "THUMB" its thumbnail.
 */
class SYMediaHelper {

    companion object {
        val shared = SYMediaHelper()
    }

    fun findTranscode(transcodeType: String, transcodes: List<Transcode>): Transcode? {
        return transcodes.firstOrNull { it.transcodeType == transcodeType }
    }

    fun findAnyTranscodeViewUrl(upload: Upload): String? {
        return upload.transcodes.firstNotNullOfOrNull { it.viewUrl }
    }

    fun findVideoUrls(upload: Upload): SYVideoUrlInfo {
        return SYVideoUrlInfo(
            findTranscode("HLS", upload.transcodes)?.viewUrl,
            findTranscode("THUMB", upload.transcodes)?.viewUrl
        )
    }

    /**
     * A video file that can be saved: a transcode with a video content type other than the HLS
     * playlist, else the original upload.
     */
    fun findDownloadableVideoUrls(upload: Upload): SYVideoUrlInfo? {
        val url = upload.transcodes.firstOrNull {
            it.transcodeType != "HLS" && it.contentType?.startsWith("video/") == true && it.viewUrl != null
        }?.viewUrl ?: upload.signedUrl ?: upload.viewUrl ?: return null
        return SYVideoUrlInfo(url, findTranscode("THUMB", upload.transcodes)?.viewUrl)
    }

    fun findHLSVideoSize(upload: Upload): Size? {
        val hls = findTranscode("HLS", upload.transcodes)
        val width = hls?.width ?: upload.width ?: return null
        val height = hls?.height ?: upload.height ?: return null
        return Size(width, height)
    }
}
