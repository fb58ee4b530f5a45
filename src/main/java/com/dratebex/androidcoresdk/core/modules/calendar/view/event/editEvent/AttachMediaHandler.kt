/*
 * Follows the same flow as the file handler but for media. It first closes the topmost bottom
 * sheet, then, in the view model's scope, builds a media-type upload task from the URI and queues
 * it on the attachment uploader.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import kotlinx.coroutines.launch

internal class AttachMediaHandler(
    private val vm: EventEditViewModel
) : Function4<Uri, String, String, String?, Unit> {

  override fun invoke(
      uri: Uri,
      mimeType: String,
      extension: String,
      fileName: String?
  ) {
    // The sheet closes at once, before the coroutine starts, so it is gone before the task is
    // built or queued.
    BottomSheetService.shared.closeLastSheet()
    vm.viewModelScope.launch {
      val task = FileUploadTask.createTaskFromUri(
          uri = uri,
          mimeType = mimeType,
          uploadType = UploadType.media,
          fileName = fileName,
      )

      task.delegate = vm.attachmentVM?.fileUploader
      vm.attachmentVM?.fileUploader?.addTask(
          task = task,
          uploadType = UploadType.media,
      )
    }
  }
}
