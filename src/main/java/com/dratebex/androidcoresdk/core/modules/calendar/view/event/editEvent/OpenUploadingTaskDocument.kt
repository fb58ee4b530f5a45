/*
 * Suspending helper that opens a file upload task in the shared document picker's viewer using the
 * task's uploadId, so it must be called from a coroutine.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.content.Context
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask

suspend fun openUploadingTaskDocument(context: Context, fileUploadTask: FileUploadTask) {
    SYDocumentPicker.shared.openDocumentViewer(context, fileUploadTask.uploadId)
}
