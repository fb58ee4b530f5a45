/*
 * Downloads one media item over HTTP into a temp file and reports the attempt as a Flow of events.
 * startDownloading opens a callbackFlow that launches downloadFile in the class's own scope;
 * downloadFile builds a cookie-carrying client, picks an extension, creates the temp file and
 * hands off to executeDownload, which streams the body while onDownload updates downloadedBytes
 * and progress. The outcome is also kept in shared fields (rawProgress, downloadedURL, isFinished,
 * failedCount) that callers can read after the flow closes, and resetForRetry clears most of them
 * before another attempt.
 */
package com.dratebex.dratebex.modules.promedia.downloadmanager

import android.util.Log
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.utils.SystemStorageMonitor
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.copyTo
import java.io.File
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDownloader(
    val mediaInfo: MediaInfo,
) {
    sealed class MediaDownloaderEvent {
        data class OnPreparing(
            val downloader: MediaDownloader
        ) : MediaDownloaderEvent()

        data class OnDownloading(
            val downloader: MediaDownloader,
            val progress: Double
        ) : MediaDownloaderEvent()

        data class OnDownloaded(
            val downloader: MediaDownloader,
            val fileUrl: File
        ) : MediaDownloaderEvent()

        data class OnFailed(
            val downloader: MediaDownloader,
            val error: MediaDownloadException
        ) : MediaDownloaderEvent()
    }

    /**
     * Fraction from 0.0 to 1.0; OnDownloading events carry it times 100, so 0.25 is sent as 25.0.
     */
    private var rawProgress: Double = 0.0
    val progress: Float get() = rawProgress.toFloat()
    var downloadedBytes: Long = 0L
        private set
    private var downloadingJob: Job? = null
    /**
     * Download jobs run in this scope rather than the collector's, so they end only when
     * awaitClose cancels them or they complete.
     */
    private val scope: CoroutineScope = CoroutineScope(Job())

    /**
     * Set on success or on a non-retryable failure; a retryable failure or cancellation leaves it
     * false, and resetForRetry does not clear it.
     */
    var isFinished: Boolean = false
        private set
    private var downloadedURL: File? = null
    /**
     * Counts retryable failures only; resetForRetry sets it back to zero.
     */
    var failedCount: Int = 0
        private set

    private suspend fun downloadFile(
        mediaInfo: MediaInfo,
        onProgress: (Double) -> Unit
    ): File = withContext(Dispatchers.IO) {
        var tempFile: File? = null
        val client = createHttpClient(mediaInfo.mediaUrl)

        try {
            val fileExtension = resolveFileExtension(mediaInfo = mediaInfo)

            // Create and manage temp file
            tempFile = MediaTempFileManager.createTempFile(
                mediaId = mediaInfo.id,
                extension = fileExtension
            ) ?: throw MediaDownloadException.FileSystemError("Failed to create temp file")

            // Execute download
            executeDownload(
                client = client,
                mediaInfo = mediaInfo,
                tempFile = tempFile,
                onProgress = onProgress
            )

            tempFile

        } catch (e: CancellationException) {
            tempFile?.let { MediaTempFileManager.remove(it) }
            throw e
        } catch (e: Throwable) {
            tempFile?.let { MediaTempFileManager.remove(it) }
            throw e.toDownloadException()
        } finally {
            client.close()
        }
    }

    /**
     * A new client is built for each download: at most 300 s for the whole request, 30 s of socket
     * inactivity, and the stored cookies for this URL on every request.
     */
    private fun createHttpClient(url: String) = HttpClient(CIO) {
        install(HttpTimeout) {
            requestTimeoutMillis = 300_000L
            socketTimeoutMillis = 30_000L
        }
        defaultRequest {
            headers {
                append("cookie", SYAPI.getCookies(url))
            }
        }
    }

    /**
     * Errors raised inside the execute lambda are stored in downloadException and thrown only
     * after execute has returned.
     */
    private suspend fun executeDownload(
        client: HttpClient,
        mediaInfo: MediaInfo,
        tempFile: File,
        onProgress: (Double) -> Unit
    ) {
        // Use a wrapper to track exceptions thrown from inside the complex lambdas
        var downloadException: Throwable? = null

        client.prepareGet(mediaInfo.mediaUrl) {
            onDownload { currentBytes, totalBytes ->
                downloadedBytes = currentBytes
                // Without a Content-Length, totalBytes is null and becomes 0, so progress stays at
                // 0.0 for the whole transfer.
                val rawProgress = calculateProgress(currentBytes, totalBytes ?: 0L)
                onProgress(rawProgress)
            }
        }.execute { response ->
            // 1. Manually handle status codes
            val statusCode = response.status.value
            // A 404, for example, becomes FileNotAccessible(404) and nothing is written to the
            // file.
            if (statusCode !in 200..299) {
                downloadException = MediaDownloadException.FileNotAccessible(statusCode)
                response.cancel() // Stop processing the body
                return@execute
            }

            try {
                val contentLength = response.contentLength()
                // The free-space check runs only when the server sends a length; otherwise the
                // copy proceeds unchecked.
                contentLength?.let {
                    SystemStorageMonitor.ensureAvailableSpace(it)
                }

                val channel: ByteReadChannel = response.bodyAsChannel()
                tempFile.outputStream().use { channel.copyTo(it) }
            } catch (e: Exception) {
                downloadException = e
                response.cancel()
            }
        }

        // 2. Rethrow any exceptions caught during the execution block
        downloadException?.let { throw it }
    }

    /**
     * For example, 512 of 2048 bytes gives 0.25; a zero or unknown total gives 0.0 rather than a
     * division by zero.
     */
    private fun calculateProgress(
        bytesSent: Long,
        totalBytes: Long
    ): Double {
        return if (totalBytes > 0) {
            bytesSent.toDouble() / totalBytes.toDouble()
        } else {
            0.0
        }
    }

    fun resolveFileExtension(mediaInfo: MediaInfo): String {
        val allowedExtensions = listOf("jpg", "jpeg", "png", "gif", "heic", "mp4", "mov", "m4v")

        val candidateFromUrl = try {
            URI(mediaInfo.mediaUrl).path
                ?.substringAfterLast('.')
                ?.lowercase()
                .orEmpty()
        } catch (_: Exception) {
            ""
        }

        if (candidateFromUrl in allowedExtensions) return candidateFromUrl

        // Checked in order, so quicktime and x-m4v win over the generic "video/" match; anything
        // unmatched, including image/jpeg, falls back to "jpg".
        return when {
            mediaInfo.contentType.contains("image/png") -> "png"
            mediaInfo.contentType.contains("image/gif") -> "gif"
            mediaInfo.contentType.contains("image/heic") -> "heic"
            mediaInfo.contentType.contains("video/quicktime") -> "mov"
            mediaInfo.contentType.contains("video/x-m4v") -> "m4v"
            mediaInfo.contentType.contains("video/") -> "mp4"
            else -> "jpg"
        }
    }

    /**
     * Each collection starts a fresh attempt: zero or more OnDownloading events, then OnDownloaded
     * or OnFailed, then the channel closes.
     */
    fun startDownloading(): Flow<MediaDownloaderEvent> {
        return callbackFlow {
            Log.d("MediaDownloader", "MediaDownloader starting... => Failed count: ${this@MediaDownloader.failedCount}")
            rawProgress = 0.0
            downloadingJob = scope.launch {
                try {
                    val fileUrl = downloadFile(
                        mediaInfo = mediaInfo,
                        onProgress = { progress ->
                            rawProgress = progress
                            trySend(MediaDownloaderEvent.OnDownloading(this@MediaDownloader, progress = progress * 100))
                        }
                    )
                    rawProgress = 1.0
                    downloadedURL = fileUrl
                    isFinished = true
                    trySend(MediaDownloaderEvent.OnDownloaded(this@MediaDownloader, fileUrl))
                } catch (e: CancellationException) {
                    // Downloader was cancelled, do not change status anymore...
                } catch (e: MediaDownloadException) {
                    trySend(MediaDownloaderEvent.OnFailed(error = e, downloader = this@MediaDownloader))
                    // Retryable errors raise failedCount so a caller can try again; any other
                    // error marks the downloader finished.
                    if (e.isRetryable) {
                        failedCount += 1
                    } else {
                        isFinished = true
                    }
                } finally {
                    // Closing the channel here ends collection after every outcome, including
                    // cancellation.
                    close()
                }
            }

            // Keeps the flow open until the job closes it; if the collector stops first, the
            // running download is cancelled.
            awaitClose {
                // Handle cancellation without setting failed status
                downloadingJob?.cancel()
                downloadingJob = null
            }
        }
    }

    // Returns the downloaded temporary file, if any
    fun temporaryFileUrl(): File? {
        return downloadedURL
    }

    /**
     * Clears progress, counters and the stored file reference before another attempt; the file on
     * disk and isFinished are left as they are.
     */
    fun resetForRetry() {
        rawProgress = 0.0
        failedCount = 0
        downloadedURL = null
        downloadedBytes = 0L
    }
}
