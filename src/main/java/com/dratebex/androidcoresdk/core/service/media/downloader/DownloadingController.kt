/*
 * Holds one download's progress and error message as Compose state, so the screens reading them
 * recompose as the task calls these methods as its delegate.
 */
package com.dratebex.androidcoresdk.core.service.media.downloader

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Compose state of one download for the UI; the task reports into it.
 */
class DownloadingController(val task: FileDownloadTask?) : ViewModel() {
    var downloadingProgress by mutableStateOf(0.0f)
    var errorMessage: String? by mutableStateOf(null)

    fun onFileDownloadProgress(task: FileDownloadTask, progress: Float) {
        downloadingProgress = progress
    }

    fun onFileDownloadComplete(task: FileDownloadTask) {
        // Set to 1 here because progress is only reported while the server sends a content length.
        downloadingProgress = 1.0f
    }

    fun onFileDownloadFailed(task: FileDownloadTask, error: Error?) {
        errorMessage = error?.localizedMessage ?: "Unknown error"
    }
}
