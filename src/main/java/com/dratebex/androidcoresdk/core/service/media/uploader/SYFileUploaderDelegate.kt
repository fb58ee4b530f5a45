/*
 * Receives the uploader's task events: add, delete, cancel, failure, progress, end of upload, end
 * of transcoding and completion of the whole batch.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

interface SYFileUploaderDelegate {
    fun onTaskAdd(task: FileUploadTask)
    fun onTaskDelete(task: FileUploadTask)
    fun onFinishTaskUploading(task: FileUploadTask)
    fun onUploadingCompleteAllTasks()
    fun onTaskCancel(task: FileUploadTask)
    fun onTaskFail(task: FileUploadTask, error: Error? = null)
    fun onTaskUploadProgress(task: FileUploadTask)
    fun onUploadingComplete(task: FileUploadTask)
}
