package com.dratebex.androidcoresdk.core.modules.folder.view

import android.net.Uri
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType

/**
 * Each run() call creates and queues a new upload task for the same file.
 */
internal class UploadFileTask(
    private val uri: Uri,
    private val mimeType: String,
    private val filename: String?,
    private val vm: FolderViewModel,
    private val folder: Folder?
) {
    /**
     * Creates a file upload task and hands it to the view model's uploader.
     *
     * @see FolderViewModel.fileUploader
     */
    suspend fun run() {
        val task = FileUploadTask.createTaskFromUri(
            uri,
            mimeType,
            UploadType.file,
            false,
            fileName = filename
        )

        // Set the delegate before adding the task
        task.delegate = vm.fileUploader
        // Track the folder for this upload
        vm.uploadFolderId = folder?.id
        // uploadFolderId is one shared field, so each run overwrites it, and a null folder clears
        // it.
        vm.fileUploader.addTask(task, UploadType.file)
    }
}
