/*
 * Keeps a Compose-observable list of FileUploadTask objects. Tasks come from shared items, which
 * are marked uploadFromShared and never started, or from addTask, which makes this class the
 * task's delegate and, when autoUpload is on, starts the upload in customScope. Tasks report back
 * through the FileUploadTaskDelegate callbacks, which update lastError and uploadingProgress and
 * pass events on to the SYFileUploaderDelegate. Whole-batch completion is checked after
 * transcoding ends, or right after upload for tasks whose mime type is neither image nor video.
 * Deletion drops tasks from the list and, for most tasks, asks MediaService to delete the server
 * upload.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

import android.content.ContentValues
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYFileUploader: FileUploadTaskDelegate {

    var teamId: String? = null

    var taskProvider: ((context: Any) -> FileUploadTask)? = null

    /**
     * Uploads launched by addTask run in this scope, and this class never cancels it.
     */
    val customScope = CoroutineScope(Job())

    var uploadingTasks: SnapshotStateList<FileUploadTask> = SnapshotStateList()

    var delegate: SYFileUploaderDelegate? = null

    var lastError by mutableStateOf<Error?>(null)
    var showOnMedia: Boolean? = null
    var additionalTranscodingSizes: ArrayList<String> = arrayListOf()
    var autoUpload: Boolean = true

    /**
     * Holds the fraction from whichever task reported progress last, not a total over all tasks.
     */
    var uploadingProgress: Float by mutableFloatStateOf(value = 0f)

    constructor(showOnMedia: Boolean? = null) {
        this.showOnMedia = showOnMedia
    }

    private fun processUpload(uploader: SYFileUploader, upload: Upload) {
        // Falls back to the view URL when no thumbnail URL is available
        val thumbImageUrl = MediaService.shared.thumbImageUrl(upload)
        val url = if (thumbImageUrl != null) {
            thumbImageUrl
        } else {
            upload.viewUrl
        }

        // Shared items get no delegate, no onTaskAdd notice and no upload call. They only appear
        // in the list.
        val uploadTask = FileUploadTask(upload, url)
        uploadTask.uploadType = UploadType.post
        uploadTask.uploadFromShared = true
        uploader.uploadingTasks.add(uploadTask)
    }

    fun addSharableItem(item: SharableItemContext) {
        item.upload?.let {
            processUpload(this, it)
        }
    }

    fun addTask(task: FileUploadTask, uploadType: UploadType) {
        try {
            task.uploadType = uploadType
            task.delegate = this
            task.filename = task.filename
            uploadingTasks.add(task)
            delegate?.onTaskAdd(task = task)
            // When autoUpload is false the task is only queued, and its upload must be started
            // elsewhere.
            if (autoUpload) {
                this.customScope.launch {
                    task.upload()
                }
            }
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    /**
     * An empty list counts as all completed, so the delegate is notified in that case too.
     */
    fun checkAllTaskCompletion() {
        var isAllCompleted = true
        for (uploadTask in uploadingTasks) {
            // Cancelled tasks count as finished, the same as completed ones.
            if (uploadTask.uploadStatus != UploadingStatus.completed && uploadTask.uploadStatus != UploadingStatus.canceled) {
                isAllCompleted = false
                break
            }
        }

        if (isAllCompleted) {
            delegate?.onUploadingCompleteAllTasks()
        }
    }

    suspend fun deleteAllTasks() {
        uploadingTasks.forEach { task ->
            task.uploadId?.let { uploadId ->
                MediaService.shared.deleteUpload(uploadId)
            }
        }
        uploadingTasks.clear()
    }

    fun deleteTask(task: FileUploadTask) {
        uploadingTasks.removeAll { it === task }
        delegate?.onTaskDelete(task = task)
    }

    suspend fun deleteUpload(uploadId: String?, teamId: String? = null) {
        // A null uploadId matches the first task whose uploadId is also null.
        val index = uploadingTasks.indexOfFirst { it.uploadId == uploadId }.let { if (it >= 0) it else null }
        index?.let {
            val task = uploadingTasks[it]
            // Shared tasks are only dropped from the list, with no delegate callback and no server
            // delete.
            if (task.uploadFromShared) {
                uploadingTasks.removeAt(it)
                return
            }
            // When a non-shared task was matched on a null uploadId, this returns and the task
            // stays in the list.
            val id = uploadId ?: return
            uploadingTasks.removeAt(it)
            delegate?.onTaskDelete(task)
            MediaService.shared.deleteUpload(id, teamId)
        }
    }

    fun newUploadIds(): List<String>? {
        // The filter keeps only non-null ids, so orEmpty never substitutes a value here.
        var uploadIds = uploadingTasks.filter { it.uploadStatus == UploadingStatus.completed && it.uploadId != null }.map { it.uploadId.orEmpty() }
        return if (uploadIds?.isNotEmpty()!!) uploadIds else null
    }

    override fun onFileUploadCancel(task: FileUploadTask) {
        System.out.print("onFileUploadCancel")
        Log.d(ContentValues.TAG, "file uploading has been canceled by user")
        // Matches by equality, while deleteTask matches by identity.
        uploadingTasks.removeAll { it == task }
        delegate?.onTaskCancel(task = task)
    }

    override fun onFileUploadComplete(task: FileUploadTask) {
        System.out.print("onFileUploadComplete")
        delegate?.onFinishTaskUploading(task = task)

        // For example, a null mime type or "video/mp4" returns here, leaving the batch check to
        // onTranscodingEnd, while "application/pdf" falls through.
        if (task.mimeType?.contains("image") != false || task.mimeType?.contains("video") != false){
            return
        }

        checkAllTaskCompletion()
    }

    override fun onFileUploadFailed(task: FileUploadTask, error: Error?) {
        System.out.print("onFileUploadFailed")
        lastError = error
        delegate?.onTaskFail(task, error)
    }

    override fun onFileUploadProgress(task: FileUploadTask, progress: Progress) {
        System.out.print("onFileUploadProgress")
        uploadingProgress = progress.fractionCompleted
        delegate?.onTaskUploadProgress(task)
    }

    override fun onTranscodingEnd(task: FileUploadTask) {
        delegate?.onUploadingComplete(task)
        checkAllTaskCompletion()
    }
}
