/*
 * Suspending helper that opens a stored upload in the shared document picker's viewer, using the
 * upload's id as the key.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.content.Context
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.core.foundation.Upload

suspend fun openAttachmentDocument(context: Context, upload: Upload) {
    SYDocumentPicker.shared.openDocumentViewer(context, upload.id)
}
