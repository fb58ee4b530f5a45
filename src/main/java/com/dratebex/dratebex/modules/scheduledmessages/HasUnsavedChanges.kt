/*
 * Decides whether the edit form differs from its starting state by comparing the current input
 * text and the current upload ids against values captured when editing began.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel

internal class HasUnsavedChanges(
    private val editMessageViewModel: EditMessageViewModel,
    private val originalUploadIds: List<String>,
    private val originalMessage: String,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val uploadIds =
            editMessageViewModel.fileUploader.uploadingTasks.mapNotNull { it.uploadId }.sorted()
        val uploadsChanged = originalUploadIds != uploadIds
        return if (originalMessage != editMessageViewModel.inputFieldValue.text || uploadsChanged) {
            return true
        } else {
            false
        }
    }
}
