/*
 * Runs a media download screen for one post. It gathers the post's image and video uploads from
 * the cache, hands them to a MediaDownloadManager, and copies the manager's event flow into
 * Compose state for progress, overlay visibility and errors. startDownload, retryDownload and
 * cancelDownload launch or cancel coroutines in viewModelScope, and the job held in
 * downloadingTask passes events to onMediaDownloaderEvent. postId must be set before starting;
 * otherwise findMedia returns nothing and a toast is shown. Cancelling moves through OnCancelling
 * and OnCancelled with short delays, and then reset returns to OnPreparing.
 */
package com.dratebex.dratebex.modules.promedia.viewmodel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.dratebex.modules.promedia.downloadmanager.MediaDownloadException
import com.dratebex.dratebex.modules.promedia.downloadmanager.MediaDownloadManager
import com.dratebex.dratebex.modules.promedia.downloadmanager.MediaDownloadManager.MediaDownloadManagerEvent
import com.dratebex.dratebex.modules.promedia.downloadmanager.MediaInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class ProMediaViewModel : ViewModel() {

    /**
     * Only MIME types with an image/ or video/ prefix qualify. For example, "video/mp4" passes and
     * "application/pdf" is dropped.
     */
    private fun isDownloadable(contentType: String):Boolean{
        return contentType.startsWith("image/") || contentType.startsWith("video/")
    }

    private var downloadingTask: Job? = null
    private var cancellingTask: Job? = null
    /**
     * Starts at OnPreparing, which canStart treats as idle, so a new instance can begin a download
     * at once.
     */
    private val _downloadState = MutableStateFlow<MediaDownloadManagerEvent>(value = MediaDownloadManagerEvent.OnPreparing)
    val downloadState: StateFlow<MediaDownloadManagerEvent> = _downloadState

    /**
     * Backed by Compose state, so the UI recomposes when the progress, overlay or error value
     * changes.
     */
    private val downloadingProgressState: MutableFloatState = mutableFloatStateOf(0.0f)
    var downloadingProgress: Float
        get() = downloadingProgressState.floatValue
        set(value) {
            downloadingProgressState.floatValue = value
        }

    private val showDownloadOverlayState: MutableState<Boolean> = mutableStateOf(false)
    var showDownloadOverlay: Boolean
        get() = showDownloadOverlayState.value
        set(value) {
            showDownloadOverlayState.value = value
        }

    var mediaDownloadManager: MediaDownloadManager? = null
    private val errorState: MutableState<MediaDownloadException?> = mutableStateOf(null)
    var error: MediaDownloadException?
        get() = errorState.value
        set(value) {
            errorState.value = value
        }

    var postId: String? = null

    /**
     * Returns an empty list when postId is null or the post is not in SYCache. Uploads without an
     * id, content type or view URL are skipped, and so are non-media types.
     */
    fun findMedia(): List<MediaInfo> {
        val postId = this.postId ?: return emptyList()
        val post = SYCache.shared.getPost(postId) ?: return emptyList()

        return post.uploads.mapNotNull { upload ->
            val id = upload.id ?: return@mapNotNull null
            val contentType = upload.contentType ?: return@mapNotNull null
            val url = upload.viewUrl ?: return@mapNotNull null

            if (!this.isDownloadable(contentType)) {
                return@mapNotNull null
            }

            MediaInfo(
                id,
                contentType,
                url
            )
        }
    }

    /**
     * OnCancelling counts as downloading, so the UI stays busy until the delayed OnCancelled is
     * set.
     */
    fun isDownloading(): Boolean = (downloadState.value is MediaDownloadManagerEvent.OnDownloading || downloadState.value is MediaDownloadManagerEvent.OnCancelling)
    /**
     * OnFailed is neither busy nor startable here, so a failed run is recovered through
     * retryDownload.
     */
    val canStart: Boolean get() = (downloadState.value is MediaDownloadManagerEvent.OnPreparing || downloadState.value is MediaDownloadManagerEvent.OnCancelled || downloadState.value is MediaDownloadManagerEvent.OnFinished)

    val stateMessage: String
        get() = when (val value = downloadState.value) {
            is MediaDownloadManagerEvent.OnPreparing -> "Preparing"
            is MediaDownloadManagerEvent.OnDownloading -> "Media downloading..."
            is MediaDownloadManagerEvent.OnCancelling -> "Cancelling..."
            is MediaDownloadManagerEvent.OnCancelled -> "Cancelled"
            is MediaDownloadManagerEvent.OnFinished -> "Finished"
            is MediaDownloadManagerEvent.OnFailed -> value.error?.message ?: "Media download failed."
        }

    private val isViewReadyState: MutableState<Boolean> = mutableStateOf(value = false)
    var isViewReady: Boolean
        get() = isViewReadyState.value
        private set(value) {
            isViewReadyState.value = value
        }

    /**
     * Each event is stored before it is handled, so downloadState and the flags derived from it
     * already show it. OnFailed keeps the overlay open and only records the error for a retry.
     */
    internal fun onMediaDownloaderEvent(event: MediaDownloadManagerEvent) {
        _downloadState.value = event
        when (event) {
            is MediaDownloadManagerEvent.OnPreparing -> {
                this.downloadingProgress = 0.0f
                this.showDownloadOverlay = true
            }
            is MediaDownloadManagerEvent.OnDownloading -> {
                this.downloadingProgress = event.progress
            }
            is MediaDownloadManagerEvent.OnCancelling -> Unit
            is MediaDownloadManagerEvent.OnCancelled -> {
                this.showDownloadOverlay = false
                // reset puts the state back to OnPreparing, so OnCancelled and OnFinished are
                // visible only briefly.
                this.reset()
            }
            is MediaDownloadManagerEvent.OnFinished -> {
                this.showDownloadOverlay = false
                this.reset()
                this.showToast("Media downloaded!")
            }
            is MediaDownloadManagerEvent.OnFailed -> {
                this.error = event.error
            }
        }
    }

    /**
     * Can only trigger below API level Q. There it shows a toast and opens this app's details
     * screen in Settings.
     */
    private fun checkStoragePermission() {
        if (!this.hasStoragePermission()) {
            this.showToast("Please enable storage permission in Settings")
            this.openAppSettings()
        }
    }

    private fun openAppSettings() {
        val context = SYApplication.shared.appContext ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
            // The intent is started from the application context rather than an Activity, and that
            // requires FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The storage permission is not checked on Android 10 and above
            true
        } else {
            // With no application context, the permission is reported as not granted.
            val context = SYApplication.shared.appContext ?: return false
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun onViewAppear() {
        this.checkStoragePermission()
    }

    /**
     * Returns to the idle OnPreparing state, cancels the collecting job and asks the manager to
     * drop all downloads. The manager reference itself is kept.
     */
    fun reset() {
        this._downloadState.value = MediaDownloadManagerEvent.OnPreparing
        this.downloadingProgress = 0.0f
        this.showDownloadOverlay = false

        this.downloadingTask?.cancel()
        this.downloadingTask = null

        this.mediaDownloadManager?.cancelAllDownload()
        this.error = null
    }

    fun cancelDownload() {
        // The manager and job are stopped first, so no further download events overwrite
        // OnCancelling.
        this.mediaDownloadManager?.cancelAllDownload()
        this.downloadingTask?.cancel()
        this.downloadingTask = null
        this._downloadState.value = MediaDownloadManagerEvent.OnCancelling

        // Shows OnCancelling for 1000 ms, then OnCancelled for 500 ms, then hides the overlay and
        // resets. The job is stored so that startDownload can abort it before its delayed reset
        // runs.
        this.cancellingTask = viewModelScope.launch {
            delay(1000L)
            this@ProMediaViewModel._downloadState.value = MediaDownloadManagerEvent.OnCancelled
            delay(500L)
            this@ProMediaViewModel.showDownloadOverlay = false

            this@ProMediaViewModel.reset()
        }

    }

    fun startDownload() {

        // If the pending cancel sequence kept running, its later reset would cancel the download
        // that is about to start.
        this.cancellingTask?.cancel()
        this.cancellingTask = null
        // reset also stops any earlier job and manager before the media is looked up again.
        this.reset()

        val mediaInfo = this.findMedia()
        if (mediaInfo.isEmpty()) {
            this.showToast("No media to download")
            return
        }

        this.downloadingTask?.cancel()
        // A fresh manager is built for each start from the current media list, replacing the
        // previous one.
        val mediaDownloadManager = MediaDownloadManager(mediaInfo)
        this.mediaDownloadManager = mediaDownloadManager
        this.downloadingTask = this.viewModelScope.launch {
            mediaDownloadManager.startDownload()
                .catch { emit(MediaDownloadManagerEvent.OnFailed(MediaDownloadException.Unknown("Failed to download"))) }
                .collect { onMediaDownloaderEvent(it) }
        }
    }

    /**
     * Falls back to a full start when there is no manager or retryFailedDownloads returns null.
     * Otherwise it collects only the returned flow in place of the current job.
     */
    fun retryDownload() {
        val mediaDownloadManager = this.mediaDownloadManager
        if (mediaDownloadManager == null) {
            this.startDownload()
            return
        }

        val downloader = mediaDownloadManager.retryFailedDownloads() ?: run {
            this.startDownload()
            return
        }

        // The error is cleared before new events arrive, so the UI can leave the failure view.
        this.error = null
        this.downloadingTask?.cancel()
        this.downloadingTask = this.viewModelScope.launch {
            downloader
                .catch { emit(MediaDownloadManagerEvent.OnFailed(MediaDownloadException.Unknown("Failed to download"))) }
                .collect { onMediaDownloaderEvent(it) }
        }
    }

    /**
     * Does nothing when no application context is available.
     */
    private fun showToast(message: String) {
        SYApplication.shared.appContext?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }


}
