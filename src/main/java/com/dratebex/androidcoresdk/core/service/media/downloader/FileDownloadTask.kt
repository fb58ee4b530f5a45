/*
 * Downloads a file with Ktor, sending the API's cookies for the URL, and writes it into the app's
 * cache directory. createTaskFromUri sets the source and MIME type, and download() then reports
 * progress, completion or failure to the delegate.
 */
package com.dratebex.androidcoresdk.core.service.media.downloader

import android.net.Uri
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.SYMIME
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.readRawBytes
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import java.io.File
import java.util.UUID

/**
 * Downloads one file into the app's cache; filePath is set once the file is there.
 */
class FileDownloadTask {
    var fileUri: Uri? = null
    var mimeType: String? = null
    var filePath: String? = null
    var delegate: DownloadingController? = null

    companion object {
        fun createTaskFromUri(uri: Uri, mimeType: String): FileDownloadTask {
            val newTask = FileDownloadTask()
            newTask.fileUri = uri
            newTask.mimeType = mimeType
            return newTask
        }
    }

    suspend fun download() {
        // With no URI or no app context, download returns without telling the delegate anything.
        val url = fileUri?.toString() ?: return
        val cacheDir = SYApplication.shared.appContext?.cacheDir ?: return
        // A new client for each download, closed in finally whatever the outcome.
        val client = HttpClient(Android) { }
        try {
            val response = client.get(url) {
                header(HttpHeaders.Cookie, SYAPI.getCookies(url))
                onDownload { bytesReceived, contentLength ->
                    if (contentLength != null && contentLength > 0L) {
                        // The fraction received, e.g. 512 of 2048 bytes gives 0.25.
                        delegate?.onFileDownloadProgress(this@FileDownloadTask, bytesReceived.toFloat() / contentLength)
                    }
                }
            }
            if (!response.status.isSuccess()) {
                delegate?.onFileDownloadFailed(this, Error("Download failed: ${response.status}"))
                return
            }
            val extension = mimeType?.let { SYMIME.shared.syMimeTypeToExtension(it) }
            // Keeps only the name part of the URL's last path segment; an empty, "." or ".." name
            // falls back to a random UUID plus the MIME type's extension, if any.
            val name = fileUri?.lastPathSegment?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: (UUID.randomUUID().toString() + (extension?.let { ".$it" } ?: ""))
            val file = File(cacheDir, name)
            // The whole body is read into memory, and a cached file with the same name is
            // overwritten.
            file.writeBytes(response.readRawBytes())
            filePath = file.absolutePath
            delegate?.onFileDownloadComplete(this)
        } catch (e: Exception) {
            delegate?.onFileDownloadFailed(this, Error(e.localizedMessage ?: "Unknown error"))
        } finally {
            client.close()
        }
    }
}
