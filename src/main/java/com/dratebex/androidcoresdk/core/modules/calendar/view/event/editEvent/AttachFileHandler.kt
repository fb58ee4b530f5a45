/*
 * Builds a file-type upload task from a picked URI and queues it on the attachment view model's
 * uploader. The work runs in the view model's coroutine scope, so it is cancelled along with that
 * view model.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import kotlinx.coroutines.launch

internal class AttachFileHandler(
    private val vm: EventEditViewModel
) : Function4<Uri, String, String, String?, Unit> {

  override fun invoke(
      uri: Uri,
      mimeType: String,
      extension: String,
      fileName: String?
  ) {
    vm.viewModelScope.launch {
      val task = FileUploadTask.createTaskFromUri(
          uri = uri,
          mimeType = mimeType,
          uploadType = UploadType.file,
          fileName = fileName,
      )

      // The delegate is set before the task is queued. If attachmentVM is null, the delegate
      // becomes null and nothing is queued.
      task.delegate = vm.attachmentVM?.fileUploader
      vm.attachmentVM?.fileUploader?.addTask(
          task = task,
          uploadType = UploadType.file,
      )
    }
  }
}
