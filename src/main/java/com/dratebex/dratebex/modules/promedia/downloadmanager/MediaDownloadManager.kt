package com.dratebex.dratebex.modules.promedia.downloadmanager

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SystemStorageMonitor
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Manager that controls download tasks for multiple media files.
 * Provides entry points to start the download executor. When initializing, pass the array of media information to download.
 * When started, by calling `startDownload()`, all given media files will be downloaded and saved temporarily in the app.
 * After media files are all downloaded, they will be saved the camera roll. Download progress can be observed using the flow
 * returned from the method.
 * `MediaDownloadManager` employs temporary files and tasks management functionalities, handling download and retry logic.
 */
class MediaDownloadManager(
    private val mediaInfoList: List<MediaInfo>
) {

    companion object {
        private const val TAG = "MediaDownloadManager"
    }

    /**
     * Work runs on the main thread except the camera roll save, and SupervisorJob keeps one failed child from cancelling the
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var activeDownloaders: List<MediaDownloader> = emptyList()
    private val stateLock = Any()
    /**
     * Cleared when startDownload creates fresh downloaders, so the camera roll save runs at most
     * once per download session. Later calls in that session return null as if they succeeded.
     */
    private var hasSavedToLibrary: Boolean = false

    /**
     * Number of retries after download fails.
     */
    private val maxNumOfRetry = 2

    /**
     * Indicates all media items are downloaded.
     */
    private val isAllDownloaded: Boolean
        get() {
            if (activeDownloaders.isEmpty()) return false

            // Progress is a fraction from 0 to 1 per item. Callers multiply it by 100 to report a
            // percentage.
            return activeDownloaders.all { it.progress >= 1.0f }
        }

    private var downloadingTask: Job? = null

    /**
     * Events for media downloading management.
     */
    sealed class MediaDownloadManagerEvent {
        /**
         * Waiting to start downloading.
         */
        data object OnPreparing : MediaDownloadManagerEvent()

        /**
         * Value is download progress of all items in the collection, from 0.0 to 100.0
         */
        data class OnDownloading(val progress: Float) : MediaDownloadManagerEvent()

        /**
         * An event that signals the completion of an action.
         */
        data object OnFinished : MediaDownloadManagerEvent()

        /**
         * An event that indicates the cancelling action is in progress.
         */
        data object OnCancelling : MediaDownloadManagerEvent()

        /**
         * An event that indicates the cancelling action was completed
         */
        data object OnCancelled : MediaDownloadManagerEvent()

        /**
         * An event that signals the occurrence of an error.
         */
        data class OnFailed(val error: MediaDownloadException?) : MediaDownloadManagerEvent()
    }

    /**
     * Execute download with retry for failed ones
     * @return flow for progress update of download event.
     */
    fun startDownload(): Flow<MediaDownloadManagerEvent> {
        // Each collection creates fresh downloaders and replaces activeDownloaders. Retry state
        // from an earlier run is dropped.
        return callbackFlow {
            val downloaders = createDownloaders()
            activeDownloaders = downloaders
            synchronized(stateLock) { hasSavedToLibrary = false }

            downloadingTask = scope.launch {
                trySend(MediaDownloadManagerEvent.OnPreparing)

                // send initial progress update
                trySend(MediaDownloadManagerEvent.OnDownloading(0f))

                // Start download
                while (isActive) {

                    // Each pass reruns every unfinished downloader whose failedCount is still
                    // below maxNumOfRetry. The loop ends when none remain, on a non-retryable
                    // failure, or when the job is cancelled.
                    val nextDownloaders = findUnfinishedDownloaders(downloaders)
                    if (nextDownloaders.isEmpty()) {
                        val failedDownloaders = findFailedDownloaders(downloaders)

                        // Any unfinished item here has reached the retry limit, so an empty result
                        // means every item is finished.
                        if (failedDownloaders.isEmpty()) {
                            // All retry attempts are complete.
                            if (isAllDownloaded) {
                                val saveError = withContext(Dispatchers.IO) { saveAllToCameraRoll() }
                                if (saveError != null) {
                                    trySend(MediaDownloadManagerEvent.OnFailed(saveError))
                                    SYTrack.shared.trackFeatureUsage(
                                        "pro_media",
                                        "pro_media_download_failed",
                                        mapOf("reason" to (saveError.localizedMessage ?: "Unknown error"))
                                    )
                                } else {
                                    trySend(MediaDownloadManagerEvent.OnFinished)
                                    SYTrack.shared.trackFeatureUsage(
                                        "pro_media",
                                        "pro_media_download_completed",
                                        null
                                    )
                                }
                            }
                        } else {
                            // After retry, there aren't any downloading items and all retry attempts failed
                            trySend(
                                MediaDownloadManagerEvent.OnFailed(
                                    MediaDownloadException.Unknown(
                                        "Media download failed."
                                    )
                                )
                            )
                        }

                        // Closing the channel ends the flow for the collector.
                        close()
                        return@launch
                    }

                    // The collect lambda cannot stop the merged flows early. Returning only skips
                    // one event, so downloads still in flight run until their own flows end, and
                    // their later events are ignored once a failure is recorded.
                    var terminalFailure: MediaDownloader.MediaDownloaderEvent.OnFailed? = null

                    // At most 3 downloaders run at once, so events from different items arrive
                    // interleaved.
                    nextDownloaders
                        .asFlow()
                        .flatMapMerge(3) { downloader ->
                            downloader.startDownloading()
                        }
                        .collect { event ->
                            if (terminalFailure != null) return@collect  // skip remaining events after cleanup
                            when (event) {
                                is MediaDownloader.MediaDownloaderEvent.OnPreparing -> Unit
                                is MediaDownloader.MediaDownloaderEvent.OnDownloading -> {
                                    // Averages over all active downloaders, not only this pass, so
                                    // finished items count as 1.0. With 1.0, 1.0, 0.5 and 0.0 the
                                    // result is 0.625, sent as 62.5.
                                    val progress = combineAllProgress()
                                    trySend(MediaDownloadManagerEvent.OnDownloading(progress * 100))
                                }

                                is MediaDownloader.MediaDownloaderEvent.OnDownloaded -> {
                                    // no-op: save-to-library is deferred until all downloads are complete
                                }

                                is MediaDownloader.MediaDownloaderEvent.OnFailed -> {
                                    // Clean up temp file on this failure to prevent orphans
                                    val tempFile = event.downloader.temporaryFileUrl()
                                    if (tempFile != null) {
                                        MediaTempFileManager.remove(tempFile)
                                    }

                                    // A retryable failure leaves the downloader for the next pass.
                                    // A non-retryable one ends the whole batch.
                                    if (!event.error.isRetryable) {
                                        terminalFailure = event
                                        return@collect
                                    }
                                }
                            }
                        }

                    if (terminalFailure != null) {
                        terminalFailure?.let {
                            // Removes the temp files of every downloader, including ones that
                            // finished, not just the one that failed.
                            cleanupTempFiles()
                            trySend(MediaDownloadManagerEvent.OnFailed(it.error))
                            // Only insufficient-storage failures send this detailed tracking
                            // event.
                            if (it.error is MediaDownloadException.InsufficientStorage) {
                                trackInsufficientStorage(it.downloader, it.error)
                            }
                        }
                        close()
                        return@launch
                    }

                }
            }

            // When the collector stops, the download job is cancelled.
            awaitClose { downloadingTask?.cancel() }
        }

    }

    /**
     * Clean up download manager and active downloaders
     */
    fun cancelAllDownload() {
        Log.d(TAG, "cancelAllDownload")
        downloadingTask?.cancel()
        downloadingTask = null
        cleanupTempFiles()
    }

    /**
     * Clean up temp files for all downloaders
     */
    private fun cleanupTempFiles() {
        Log.d(TAG, "cleanupTempFiles: ${activeDownloaders.size} downloaders")
        val tempFiles = activeDownloaders.mapNotNull { it.temporaryFileUrl() }
        MediaTempFileManager.removeAll(tempFiles)
    }

    /**
     * Reset failed downloaders and resume download execution.
     * Only retries items that have reached the failure threshold (failedCount >= 2).
     *
     * @return Flow of progress updates, or null if no failed items to retry
     */
    fun retryFailedDownloads(): Flow<MediaDownloadManagerEvent>? {
        // Null when startDownload has never run.
        if (activeDownloaders.isEmpty()) return null

        // Only items at the retry limit are reset, but resumeDownload also picks up any unfinished
        // item still under the limit. If no item is at the limit, this returns null even when
        // other items are unfinished.
        val failedDownloaders = findFailedDownloaders(activeDownloaders)
        if (failedDownloaders.isEmpty()) return null

        // Reset each failed item so startDownloading() re-downloads from scratch
        failedDownloaders.forEach { it.resetForRetry() }

        return resumeDownload()
    }

    /**
     * Find downloaders that have failed too many times to continue retrying.
     */
    private fun findFailedDownloaders(downloaders: List<MediaDownloader>): List<MediaDownloader> {
        // Among unfinished items, this is the complement of findUnfinishedDownloaders.
        return downloaders.filter { !it.isFinished && it.failedCount >= maxNumOfRetry }
    }

    /**
     * Checks the device storage before downloading: a general space check first, then one
     * against the total known size of all media items.
     */
    private suspend fun preflightStorageCheck() {
        SystemStorageMonitor.ensureAvailableSpace(0L)
        // Items of unknown size are left out of totalBytes, so the second check covers only the
        // known sizes.
        val (totalBytes, unknownSizeCount) = MediaSizeFetcher.fetchTotalSize(mediaInfoList)
        // When every size is unknown, only the general check with 0 bytes is made.
        if (totalBytes > 0L) {
            SystemStorageMonitor.ensureAvailableSpace(totalBytes)
            print("Pre-flight storage check passed: $totalBytes bytes needed ($unknownSizeCount item(s) with unknown size)")
        } else {
            print("Pre-flight storage check: all sizes unknown, skipping Phase B ($unknownSizeCount item(s))")
        }
    }

    /**
     * Resume download with existing downloaders (skip already-downloaded items)
     */
    private fun resumeDownload(): Flow<MediaDownloadManagerEvent> {
        return callbackFlow {
            // Reuses the existing downloaders without replacing activeDownloaders, so finished
            // items are not downloaded again.
            val downloaders = activeDownloaders

            downloadingTask = scope.launch {
                trySend(MediaDownloadManagerEvent.OnPreparing)
                // The first progress value counts items that already finished. With 3 of 4 done it
                // is 75.
                trySend(MediaDownloadManagerEvent.OnDownloading(combineAllProgress() * 100))

                while (isActive) {
                    val nextDownloaders = findUnfinishedDownloaders(downloaders)
                    if (nextDownloaders.isEmpty()) {
                        val failedDownloaders = findFailedDownloaders(downloaders)
                        if (failedDownloaders.isEmpty()) {
                            if (isAllDownloaded) {
                                val saveError = withContext(Dispatchers.IO) { saveAllToCameraRoll() }
                                if (saveError != null) {
                                    trySend(MediaDownloadManagerEvent.OnFailed(saveError))
                                } else {
                                    trySend(MediaDownloadManagerEvent.OnFinished)
                                }
                            }
                        } else {
                            trySend(
                                MediaDownloadManagerEvent.OnFailed(
                                    MediaDownloadException.Unknown("Media download failed.")
                                )
                            )
                        }

                        close()
                        return@launch
                    }

                    var terminalFailure: MediaDownloader.MediaDownloaderEvent.OnFailed? = null

                    nextDownloaders
                        .asFlow()
                        .flatMapMerge(3) { downloader -> downloader.startDownloading() }
                        .collect { event ->
                            if (terminalFailure != null) return@collect
                            when (event) {
                                is MediaDownloader.MediaDownloaderEvent.OnPreparing -> Unit
                                is MediaDownloader.MediaDownloaderEvent.OnDownloading -> {
                                    val progress = combineAllProgress()
                                    trySend(MediaDownloadManagerEvent.OnDownloading(progress * 100))
                                }

                                is MediaDownloader.MediaDownloaderEvent.OnDownloaded -> {
                                    // no-op: save-to-library is deferred until all downloads are complete
                                }

                                is MediaDownloader.MediaDownloaderEvent.OnFailed -> {
                                    // Clean up temp file on this failure to prevent orphans
                                    val tempFile = event.downloader.temporaryFileUrl()
                                    if (tempFile != null) {
                                        MediaTempFileManager.remove(tempFile)
                                    }

                                    if (!event.error.isRetryable) {
                                        terminalFailure = event
                                        return@collect
                                    }
                                }
                            }
                        }

                    if (terminalFailure != null) {
                        terminalFailure?.let {
                            cleanupTempFiles()
                            trySend(MediaDownloadManagerEvent.OnFailed(it.error))
                            if (it.error is MediaDownloadException.InsufficientStorage) {
                                trackInsufficientStorage(it.downloader, it.error)
                            }
                        }
                        close()
                        return@launch
                    }
                }
            }

            awaitClose { downloadingTask?.cancel() }
        }
    }

    private fun createDownloaders(): List<MediaDownloader> {
        return mediaInfoList.map { mediaInfo ->
            MediaDownloader(mediaInfo)
        }
    }

    /**
     * Find next list of items that needs to download.
     * Find unfinished items that haven't exceeded the retry threshold.
     */
    private fun findUnfinishedDownloaders(downloaders: List<MediaDownloader>): List<MediaDownloader> {
       // An item is attempted only while its failedCount is 0 or 1.
       return downloaders.filter {
            !it.isFinished && it.failedCount < maxNumOfRetry
        }
    }

    /**
     * Merge all download item's progress.
     */
    private fun combineAllProgress(): Float {
        return if (activeDownloaders.isEmpty())
            0f
        else {
            val totalProgress =
                activeDownloaders.fold(0f) { acc, downloader -> acc + downloader.progress }
            // Each item weighs the same whatever its size. Progress values of 1.0 and 0.2 give
            // 0.6.
            totalProgress / activeDownloaders.size
        }
    }

    /**
     * Save all downloaded files to camera roll after all downloads are complete.
     * Iterates all activeDownloaders, collects their temp files, saves them,
     * then cleans up all temp files. If any save fails, remaining
     * temp files are still cleaned up and the error is returned.
     * Guards with a flag to ensure it only runs once per download session.
     * @return Returns null if all files were saved successfully, or a MediaDownloadException if a save failed.
     */
    private fun saveAllToCameraRoll(): MediaDownloadException? {
        // Guard against double-save: only run saveAllToCameraRoll once per download session
        synchronized(stateLock) {
            // Test and set happen under one lock, so two callers cannot both pass the guard.
            if (hasSavedToLibrary) return null
            hasSavedToLibrary = true
        }

        // Collect (tempFile, contentType, isVideo) tuples from all downloaders
        data class SaveItem(val file: File, val contentType: String, val isVideo: Boolean)

        // Downloaders without a temp file are skipped without an error.
        val items = activeDownloaders.mapNotNull { downloader ->
            downloader.temporaryFileUrl()?.let { file ->
                SaveItem(file, downloader.mediaInfo.contentType, downloader.mediaInfo.contentType.contains("video"))
            }
        }

        // Attempt to save each file; track first error
        var firstError: MediaDownloadException? = null
        // Stops at the first failed save. Later files are not saved, but their temp files are
        // still removed below.
        for (item in items) {
            val error = saveToCameraRoll(item.file, item.contentType)
            if (error != null && firstError == null) {
                firstError = error
                break
            }
        }

        // Cleanup all temp files regardless of success/failure
        val tempFiles = items.map { it.file }
        MediaTempFileManager.removeAll(tempFiles)

        return firstError
    }

    /**
     * Saves a single downloaded file to the device camera roll via MediaStore.
     * Determines media type (image vs video) from contentType, creates a MediaStore
     * entry in the correct collection, streams file bytes via ContentResolver, and
     * handles API level differences for scoped storage (Android 10+).
     * @return Returns null on success, or a MediaDownloadException on failure.
     */
    private fun saveToCameraRoll(file: File, contentType: String): MediaDownloadException? {
        // With no application context, nothing is inserted and an error is returned.
        val context = SYApplication.shared.appContext
            ?: return MediaDownloadException.Unknown("Context not available")

        val resolver = context.contentResolver
        // Matches on substring, as in "video/mp4". Every other type goes to the images collection.
        val isVideo = contentType.contains("video")

        // Determine the correct MediaStore collection URI
        val collection: Uri = if (isVideo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
            else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // Build ContentValues with metadata and IS_PENDING for API 29+
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, contentType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH and IS_PENDING exist only from API 29. Below that, the file goes
                // to the collection's default location.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isVideo) "${Environment.DIRECTORY_MOVIES}/drateBex"
                    else "${Environment.DIRECTORY_PICTURES}/drateBex"
                )
                // A pending entry stays hidden from other apps until IS_PENDING is set back to 0.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        var insertedUri: Uri? = null
        try {
            val uri = resolver.insert(collection, values)
                ?: return MediaDownloadException.Unknown("Failed to create MediaStore entry")
            insertedUri = uri

            // The use blocks close both streams before the pending flag is cleared, so the entry
            // is only published after the write is complete.
            resolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(file).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // Clear IS_PENDING flag after write completes on API level 29+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Cleared so that the update changes only IS_PENDING and does not rewrite the
                // name, type or path.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }

            return null
        } catch (error: Exception) {
            insertedUri?.let { runCatching { resolver.delete(it, null, null) } }
            // Errors are returned as MediaDownloadException instead of being thrown, which matches
            // how the caller checks for null.
            return error.toDownloadException()
        }
    }

    /**
     * Track insufficient storage event with detailed context.
     * Includes both aggregate batch stats (total/success counts) and per-media size context.
     * @param failedDownloader The downloader that triggered the insufficient storage error
     * @param error The InsufficientStorage exception with required/available byte values
     */
    private fun trackInsufficientStorage(
        failedDownloader: MediaDownloader,
        error: MediaDownloadException.InsufficientStorage
    ) {
        // With no signed-in user, nothing is tracked.
        val userId = Session.shared.currentUser?.userId ?: return

        // Calculate batch-level statistics
        val successfulDownloads = activeDownloaders.filter { it.progress >= 1.0f }
        val downloadedBytes = successfulDownloads.sumOf { it.downloadedBytes }

        val trackParams: Map<String, Any> = mapOf(
            // Segment fields
            "platform" to "Android",
            "version" to CoreSDK.appVersionName.toString(),
            "userId" to userId,
            // Failed media details
            "mediaId" to failedDownloader.mediaInfo.id,
            "requiredBytes" to error.required,
            "availableBytes" to error.available,
            // Batch statistics
            "downloadedBytes" to downloadedBytes,
            "totalMediaCount" to mediaInfoList.size,
            "successCount" to successfulDownloads.size,
        )

        SYTrack.shared.trackEvent("pro_media_insufficient_storage", trackParams)
    }

}
