/*
 * Connects a system document-open launcher to app code. `launch` requests every MIME type in
 * SYMIME, and the chosen URIs come back through `onSelectDocument`, which resolves each one's
 * display name, MIME type and extension and passes them to the stored callback. `init` must supply
 * the launcher first, or `launch` does nothing. Separately, `openDocumentViewer` fetches an
 * upload, downloads its file, and shows images and videos in the lightbox while other types open
 * through the navigation service.
 */
package com.dratebex.androidcoresdk.component.documentpicker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.SYMIME
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.cancellation.CancellationException

class SYDocumentPicker {

    companion object {
        /**
         * One shared instance, so the launcher and callback set on it are seen by every caller.
         */
        val shared: SYDocumentPicker = SYDocumentPicker()
    }
    // MARK: Property
    var onSelectDocumentCallback: ((uri: Uri, mimeType: String, fileExtension: String, fileName: String?) -> Unit)? = null
    private var picker: ActivityResultLauncher<Array<String>>? = null

    fun init(picker: ActivityResultLauncher<Array<String>>) {
        this.picker = picker;
    }
    // MARK: Public
    fun launch(onSelectDocumentCallback:((uri: Uri, mimeType: String, fileExtension: String, fileName: String?) -> Unit)? = null) {
        // Overwrites any earlier callback, even with null, so only the latest launch's callback
        // receives results.
        this.onSelectDocumentCallback = onSelectDocumentCallback
        val mimeTypes =
            SYMIME.shared.mimeTypes.map { it.second }.toTypedArray()
        this.picker?.launch(mimeTypes)
    }

    fun onSelectDocument(uris: List<Uri>?) {
        // A null list means nothing came back, while an empty list simply loops zero times.
        if (uris == null) {
            Log.d("SYDocumentPicker", "No media selected");
            return
        }
        // 遍历所有选中文件
        for (uri in uris) {
            Log.d("SYDocumentPicker", "Selected URI: $uri");
            // When the app context is null, this URI is skipped without a callback.
            SYApplication.shared.appContext?.let { context ->
                // 获取文件名
                val contentResolver = context.contentResolver ?: return@let
                var fileName: String? = null
                // If there is no row or no DISPLAY_NAME column, fileName stays null and the
                // callback still runs.
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex >= 0) {
                            fileName = it.getString(nameIndex)
                        }
                    }
                }
                // 获取选中内容的MIME类型
                val mimeType = contentResolver.getType(uri) ?: return@let
                // 获取文件扩展名
                val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: return@let

                this.onSelectDocumentCallback?.invoke(
                    uri,
                     mimeType,
                    fileExtension,
                    fileName
                )
            }

        }
    }
    suspend fun openDocumentViewer(context: Context?, uploadId: String?) {
        try {
            // A null id, missing upload, fragment or content type each end the call silently.
            if (uploadId == null) return;
            val upload = MediaService.shared.getUpload(
                uploadId = uploadId
            )  ?: return
            val uploadFragment = upload.uploadUrl?.uploadFragment ?: return
            val mediaType = uploadFragment.contentType ?: return
            // Only "image/" and "video/" prefixes go to the lightbox, so "video/mp4" is shown
            // there and "application/pdf" is opened as a file.
            val isMediaType = mediaType.startsWith("image/") || mediaType.startsWith("video/");
            val fileName = uploadFragment.fileName ?: "";
            val id = uploadFragment.id ?: "";
            val file = MediaService.shared.downloadUploadFile(
                uploadId = id,
                fileName = fileName
            );
            if (file != null) {
                if (isMediaType) {
                    // The lightbox item is built from the upload fragment, not from the downloaded
                    // file, which here only gates display.
                    val lightboxItem = SYLightboxItem(Upload(uploadFragment));
                    val lightboxDataSource = DefaultLightboxDataSource(listOf(lightboxItem));
                    SYLightboxService.shared.show(lightboxDataSource);
                } else {
                    // A null context throws here, and that exception is caught and logged below.
                    NavigationService.shared.openFile(context!!, file, mediaType)
                }
            }
        } catch (e: Exception) {
            // Rethrows cancellation so coroutine cancellation propagates instead of being logged
            // as a failure.
            if (e is CancellationException) throw e
            Log.e("SYDocumentPicker", "Failed to open document viewer", e)
        }
    }
}
