/*
 * Starts a media upload for the selected thumbnail and stores its controller in the shared state
 * that submitDummyPost reads for the upload id, doing nothing when no thumbnail is selected.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import android.net.Uri

import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingController

import f1.MutableState

suspend fun uploadDummyThumb(
    thumbUri: MutableState<Uri?>,
    selectedMimeType: MutableState<String?>,
    uploadingController: MutableState<UploadingController?>
) {
    val thumb = thumbUri.value ?: return

    val task = FileUploadTask.createTaskFromUri(thumb, selectedMimeType.value, UploadType.media, true, null)
    uploadingController.value = UploadingController(task)
    // Assigned as the task's delegate before upload is called, so it is attached for the whole
    // upload.
    task.delegate = uploadingController.value

    task.upload()
    print("Upload complete")
}
