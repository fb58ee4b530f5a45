package com.dratebex.androidcoresdk.core.service.media.uploader

/**
 * Receives the events of a FileUploadTask; the transcoding and id events are optional.
 */
interface FileUploadTaskDelegate {
    fun onFileUploadComplete(task: FileUploadTask)
    fun onFileUploadFailed(task: FileUploadTask, error: Error?)
    fun onFileUploadCancel(task: FileUploadTask)
    fun onFileUploadProgress(task: FileUploadTask, progress: Progress)
    fun onCreateUploadId(task: FileUploadTask) {}
    fun onTranscodingBegin(task: FileUploadTask) {}
    fun onTranscodingProgress(task: FileUploadTask, progress: Float) {}
    fun onTranscodingEnd(task: FileUploadTask) {}
    fun onTranscodingTimeout(task: FileUploadTask) {}
}
