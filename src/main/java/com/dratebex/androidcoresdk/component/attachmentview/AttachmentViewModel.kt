/*
 * Keeps the attachment list for an attachment view as Compose state, so the UI recomposes when it
 * changes. New files go to the SYFileUploader, which calls back into this view model as its
 * delegate; those callbacks flip uploadingComplete. Removing a fetched attachment only hides it
 * and queues it in attachmentsToDelete. The queued uploads are deleted on the server when update
 * runs. Removing an attachment that is not in the list is treated as a new upload and deleted at
 * once through the uploader.
 */
package com.dratebex.androidcoresdk.component.attachmentview

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import kotlinx.coroutines.launch

class AttachmentViewModel(
    uploads: List<Upload>? = null,
    var teamId: String? = null
) : ViewModel(), SYFileUploaderDelegate {
    var attachments = mutableStateListOf<Upload>() // For adding attachments
    /**
     * The uploader sits in Compose state, so assigning a new one through fileUploader recomposes
     * any reader.
     */
    private val fileUploaderState = mutableStateOf(SYFileUploader()) // For uploading attachments
    var fileUploader: SYFileUploader
        get() = fileUploaderState.value
        set(value) {
            fileUploaderState.value = value
        }
    var attachmentsToDelete = arrayListOf<Upload>() // For deleting fetched attachments
    /**
     * Starts true; addFiles and onTaskAdd set it to false, and onUploadingCompleteAllTasks and
     * cancelTasks set it back to true.
     */
    private val uploadingCompleteState = mutableStateOf(true)
    var uploadingComplete: Boolean
        get() = uploadingCompleteState.value
        set(value) {
            uploadingCompleteState.value = value
        }
    var selectedUpload: Upload? = null
    var selectedUploadingTask: FileUploadTask? = null

    init {
        uploads?.forEach {
            attachments.add(it)
        }
        // Without this registration the uploader's callbacks would never reach this view model,
        // and uploadingComplete would stay false after addFiles.
        fileUploader.delegate = this
    }

    fun addFiles(fileTask: FileUploadTask, uploadType: UploadType){
        uploadingComplete = false
        fileUploader.addTask(fileTask, uploadType)
    }

    fun cancelTasks(){
        viewModelScope.launch {
            fileUploader.deleteAllTasks()
            attachmentsToDelete.clear()
            uploadingComplete = true
        }
    }

    /**
     * Gives null instead of an empty list when nothing was removed; for example, removing uploads
     * "a" and "b" gives ["a", "b"].
     */
    fun deletedUploadIds() = attachmentsToDelete.map { it.id!! }.ifEmpty { null }

    fun newUploadIds() = fileUploader.newUploadIds()

    override fun onUploadingCompleteAllTasks() {
        uploadingComplete = true
    }

    override fun onTaskAdd(task: FileUploadTask) {
        uploadingComplete = false
    }
    override fun onTaskUploadProgress(task: FileUploadTask) {}
    override fun onFinishTaskUploading(task: FileUploadTask) {}
    override fun onTaskFail(task: FileUploadTask, error: Error?) {}
    override fun onUploadingComplete(task: FileUploadTask) {}
    override fun onTaskCancel(task: FileUploadTask) {}
    override fun onTaskDelete(task: FileUploadTask) {}

    /**
     * A match in attachments is only hidden locally and queued for deletion. With no match, the id
     * is passed to the uploader, which deletes it in a coroutine, with teamId, right away.
     */
    fun removeAttachment(uploadId: String) {
        val deletingUpload: Upload? = attachments.firstOrNull { it.id == uploadId }
        deletingUpload?.let {
            attachmentsToDelete.add(it)
            attachments.removeAll {
                it.id == uploadId
            }
        } ?: run {
            viewModelScope.launch {
                fileUploader.deleteUpload(uploadId, teamId)
            }
        }
    }

    /**
     * Drops all current attachments and uploader tasks, then deletes each queued upload one after
     * another. Uploads with a null id are skipped, then the queue is cleared and the list reloaded
     * from uploads; null leaves it empty.
     */
    suspend fun update(uploads: List<Upload>? = null) {
        attachments.clear()
        fileUploader.uploadingTasks.clear()
        attachmentsToDelete.forEach {
            it.id?.let {
                MediaService.shared.deleteUpload(it, teamId = teamId)
            }
        }
        attachmentsToDelete.clear()
        uploads?.forEach {
            attachments.add(it)
        }
    }
}
