/*
 * Opens a full-screen bottom sheet that hosts the camera view, then sends the captured media
 * either to an upload queue or straight to the caller. launchCamera builds the sheet
 * configuration, asks SYCameraX for permissions and then shows the sheet. When the view reports
 * media and both a coroutine scope and an uploader are given, an upload task is built and queued
 * inside a coroutine, the sheet is closed and onSuccess is called. Without them, onSuccess runs at
 * once. Failures close the sheet and pass a message to onError.
 */
package com.dratebex.androidcoresdk.component.camerax

import android.net.Uri
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.color.lightUsageColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SYCameraModal {
    companion object {
        /**
         * Single instance for callers; the class holds no state, so each launchCamera call builds
         * its own configuration.
         */
        val shared : SYCameraModal = SYCameraModal()
    }

    fun launchCamera(
        mode : SYCameraX.Mode,
        viewModelScope : CoroutineScope? = null,
        fileUploader : SYFileUploader? = null,
        uploadType: UploadType = UploadType.media,
        showOnMedia : Boolean = true,
        teamId : String? = null,
        onSuccess : ((Uri?, String?, String?) -> Unit)? = null,
        onError : ((String?) -> Unit)? = null
    ) {
        val config = SYBottomSheetConfiguration(
            customView = {
                SYCameraXView(
                    mode = mode,
                    onSelectMediaCallback = { uri, fileName, mimeType, error ->
                        if(uri != null && mimeType != null && error == null) {
                            // Uploading happens only when both scope and uploader are non-null; if
                            // either is null, control falls through to the direct onSuccess call
                            // below.
                            viewModelScope?.let { scope ->
                                fileUploader?.let { uploader ->
                                    scope.launch {
                                        // The task is built inside the launched coroutine, so the
                                        // sheet closes and onSuccess fires only after the task has
                                        // been created and queued.
                                        val uploadTask = FileUploadTask.createTaskFromUri(
                                            uri = uri,
                                            mimeType = mimeType,
                                            uploadType = uploadType,
                                            showOnMedia = showOnMedia,
                                            teamId = teamId
                                        )
                                        uploadTask.delegate = uploader
                                        uploader.addTask(uploadTask, uploadType)
                                        BottomSheetService.shared.closeLastSheet()
                                        onSuccess?.invoke(uri, fileName, mimeType)
                                    }
                                    // Leaves the callback right after launching, so onSuccess is
                                    // not also called synchronously below; the coroutine reports
                                    // success itself.
                                    return@SYCameraXView
                                }
                            }

                            // Path with no scope or uploader: the caller gets the uri, file name
                            // and MIME type, and the sheet is not closed here.
                            onSuccess?.invoke(uri, fileName, mimeType)
                        } else {
                            // Reached when uri or mimeType is null or an error was reported; with
                            // a null error the message falls back to the fixed text.
                            BottomSheetService.shared.closeLastSheet()
                            onError?.invoke(error?.localizedMessage ?: "No file selected")
                        }
                     }
                )
            },
            buttons = arrayListOf(),
            onDismiss = { BottomSheetService.shared.closeLastSheet() },
            containerColor = lightUsageColors.component.camera.containerBackground,
            isFullScreen = true
        )
        // The permission launcher runs asynchronously, so the sheet is shown without waiting for
        // the user's answer.
        this.let {
            SYCameraX.shared.requestPermissionIfNeeded()
            BottomSheetService.shared.show(config)
        }
    }
}
