/*
 * Click handler for the edit header's close button. It holds the form's view model, the original
 * uploads and text, and the confirm-dialog labels. When invoked, it forwards them unchanged to
 * showEditChatMessageModalOnClose, with a fixed true as the last argument.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel

private class EditMessageCancelLambda(private val editMessageViewModel: EditMessageViewModel, private val originalUploadIds: List<String>?, private val originalMessage: String, private val confirmTitle: String, private val confirmMessage: String, private val cancelButtonLabel: String, private val confirmButtonLabel: String, private val onDismiss: (() -> Unit)?): () -> Unit {
  override fun invoke() {
    showEditChatMessageModalOnClose(editMessageViewModel, originalUploadIds, originalMessage, confirmTitle, confirmMessage, cancelButtonLabel, confirmButtonLabel, onDismiss, true)
  }
}
