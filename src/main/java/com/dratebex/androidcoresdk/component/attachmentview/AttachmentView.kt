/*
 * Draws an attachment list: the model's finished attachments first, then the uploader's
 * in-progress tasks, stacked at 10dp spacing. Taps on either kind of row go to the caller's
 * callbacks. While editing, each row's option action opens a bottom sheet whose single button
 * removes the item through the model. Both lists are read straight from the model and its file
 * uploader, and the rows also change them.
 */
package com.dratebex.androidcoresdk.component.attachmentview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Public entry point that only hands its arguments on to the private body, whose parameters come
 * in a different order.
 */
@Composable
fun AttachmentView(
    vm: AttachmentViewModel,
    isEditing: Boolean,
    onTapUpload: (Upload) -> Unit = {},
    onTapUploading: (FileUploadTask) -> Unit = {},
    onTapInfoButton: (FileUploadTask) -> Unit = {}
) {
    AttachmentViewBody(vm, onTapUpload, isEditing, onTapUploading, onTapInfoButton)
}

@Composable
private fun AttachmentViewBody(
    model: AttachmentViewModel,
    onTapUpload: (Upload) -> Unit,
    isEditing: Boolean,
    onTapUploading: (FileUploadTask) -> Unit,
    onTapInfoButton: (FileUploadTask) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Each upload row is tappable as a whole. hideOption is the inverse of isEditing, so the
        // option sheet can only be opened while editing.
        model.attachments.forEach {
            Column(
                modifier = Modifier.clickableWithoutRipple { onTapUpload(it) }
            ) {
                UploadListItem(
                    upload = it,
                    hideOption = !isEditing,
                    optionActionSheet = { AttachmentViewActionSheet(model, it) }
                )
            }
        }
        model.fileUploader.uploadingTasks.forEach { uploadingTask ->
            Column(
                modifier = Modifier.clickableWithoutRipple {
                    // Taps on a task count only once its status is completed. Taps on a pending or
                    // failed task do nothing.
                    if (uploadingTask.uploadStatus == UploadingStatus.completed) {
                        onTapUploading(uploadingTask)
                    }
                }
            ) {
                // Cancel is left to the uploader. The info callback runs before the task is
                // dropped, so the caller still gets the task.
                UploadingListItem(
                    task = uploadingTask,
                    hideOption = !isEditing,
                    optionActionSheet = { AttachmentViewActionSheetForTask(model, uploadingTask) },
                    onUploadingCancel = { model.fileUploader.onFileUploadCancel(uploadingTask) },
                    onInfoButtonTouch = {
                        onTapInfoButton(uploadingTask)
                        // Drop the task from the list once its info has been shown
                        model.fileUploader.uploadingTasks.removeAll { it == uploadingTask }
                    }
                )
            }
        }
    }
}

/**
 * Opens a sheet with one remove button. An upload with a null id is left in place when the button
 * is pressed, and dismissing the sheet closes only the topmost sheet.
 */
private fun AttachmentViewActionSheet(model: AttachmentViewModel, upload: Upload) {
    val actionButtons = mutableListOf<SYActionButton>()
    actionButtons += SYActionButton("Remove Attachment", action = {
        upload.id?.let { model.removeAttachment(it) }
    })
    BottomSheetService.shared.show(
        SYBottomSheetConfiguration(
            titleText = "Option",
            buttons = actionButtons,
            onDismiss = { BottomSheetService.shared.closeLastSheet() })
    )
}

/**
 * Same sheet as for finished uploads, but it removes by the task's uploadId, using the model's
 * attachment removal. Nothing happens while that id is null.
 */
private fun AttachmentViewActionSheetForTask(model: AttachmentViewModel, task: FileUploadTask) {
    val actionButtons = mutableListOf<SYActionButton>()
    actionButtons += SYActionButton("Remove Attachment", action = {
        task.uploadId?.let { model.removeAttachment(it) }
    })
    BottomSheetService.shared.show(
        SYBottomSheetConfiguration(
            titleText = "Option",
            buttons = actionButtons,
            onDismiss = { BottomSheetService.shared.closeLastSheet() })
    )
}
