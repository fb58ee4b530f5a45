/*
 * Turns a tap on an upload into a coroutine, launched in the given scope, that opens the upload's
 * id in the shared document viewer using the stored context.
 */
package com.dratebex.dratebex.modules.procalendar.view

import android.content.Context
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.core.foundation.Upload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens the tapped upload in the document viewer. */
internal class EventCardFullUploadAction(
    private val customScope: CoroutineScope,
    private val context: Context,
) : (Upload) -> Unit
{
    override fun invoke(upload: Upload) {
        // invoke returns at once and the viewer opens asynchronously; if the scope is already
        // cancelled, the body never runs.
        customScope.launch {
            SYDocumentPicker.shared.openDocumentViewer(context, upload.id)
        }
    }
}
