/*
 * Implements FileUploadTaskDelegate by copying upload events into Compose state, so UI reading
 * uploadingProgress or errorMessage recomposes as the upload advances or fails.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

import android.content.ContentValues
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class UploadingController(val task: FileUploadTask) : ViewModel(), FileUploadTaskDelegate {
    var uploadingProgress by mutableStateOf(0.0f)
    var errorMessage: String by mutableStateOf("")

    override fun onFileUploadComplete(task: FileUploadTask) {
        // Forced to 1.0 so progress reads full even if the last progress event stopped below it.
        this.uploadingProgress = 1.0f
    }

    override fun onFileUploadFailed(task: FileUploadTask, error: Error?) {
        System.out.print("Failed")
        this.errorMessage = error?.localizedMessage ?: "Unknown error"
    }

    override fun onFileUploadCancel(task: FileUploadTask) {
        // Cancel only logs; progress and errorMessage keep their last values.
        Log.d(ContentValues.TAG, "file uploading has been canceled by user")
    }

    override fun onFileUploadProgress(task: FileUploadTask, progress: Progress) {
        this.uploadingProgress = progress.fractionCompleted
    }

}
