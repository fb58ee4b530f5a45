/*
 * A stateless callback that forwards a touched upload task to attachmentFieldOnInfoButtonTouch, so
 * it can be passed wherever a task handler is expected.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask

internal object AttachmentInfoTouchAction :
    Function1<FileUploadTask, Unit> {

  override fun invoke(
      task: FileUploadTask
  ) {
    attachmentFieldOnInfoButtonTouch(
        task = task
    )
  }
}
