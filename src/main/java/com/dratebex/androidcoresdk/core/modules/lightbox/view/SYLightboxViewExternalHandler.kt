package com.dratebex.androidcoresdk.core.modules.lightbox.view

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.media.MediaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Takes the lightbox's item out of the app: saves it to the gallery or hands it, as a file, to the
 * system share sheet.
 */
class SYLightboxViewExternalHandler {

    companion object {
        val shared = SYLightboxViewExternalHandler()
    }

    /**
     * A downloaded item ready to share: the file and its content type.
     */
    class SharedItem(val targetItem: Any?, val contentType: String?)

    /**
     * Downloads the item's full-size image or its downloadable video into the gallery. Returns
     * the error, or null on success.
     */
    suspend fun saveToCameraRoll(item: SYLightboxItem): Error? {
        val shared = prepareToShareExternally(item) ?: return Error("Failed to download media")
        val file = shared.targetItem as File
        val contentType = shared.contentType ?: return Error("Unknown media type")
        val resolver = SYApplication.shared.appContext?.contentResolver ?: return Error("Failed to save media")
        val isVideo = contentType.startsWith("video/")
        val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, contentType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        return withContext(Dispatchers.IO) {
            try {
                val uri = resolver.insert(collection, values) ?: return@withContext Error("Failed to save media")
                resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
                null
            } catch (e: Exception) {
                Error(e.message ?: "Failed to save media")
            }
        }
    }

    /**
     * Downloads the item into a temporary file. Null when it has no URL or the download fails.
     */
    suspend fun prepareToShareExternally(item: SYLightboxItem): SharedItem? {
        val upload = item.upload
        val contentType = upload?.contentType ?: item.lightboxImage?.contentType ?: return null
        val url = if (contentType.startsWith("video/")) {
            upload?.let { MediaService.shared.downloadableVideoUrl(it)?.url } ?: item.lightboxImage?.videoURL?.toString()
        } else {
            item.lightboxImage?.imageURL?.toString() ?: item.lightboxImageUri?.toString()
        } ?: return null
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) ?: contentType.substringAfter("/")
        val file = withContext(Dispatchers.IO) {
            MediaService.shared.downloadFile(url, "media_${upload?.id ?: System.currentTimeMillis()}.$extension")
        } ?: return null
        return SharedItem(file, contentType)
    }
}
