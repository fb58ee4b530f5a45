/*
 * Click handler for the header's Save button. It captures the module, the scheduled message being
 * edited, its chat id, the form's view model, the original uploads and text, and the
 * confirm-dialog labels and dismiss callback. When invoked, it forwards all of them unchanged to
 * showEditChatMessageModalOnSave.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel

private class EditMessageSaveLambda(private val module: ScheduledMessagesModule, private val scheduledMessage: ScheduledMessage, private val chatId: String, private val editMessageViewModel: EditMessageViewModel, private val originalUploadIds: List<String>?, private val originalMessage: String, private val confirmTitle: String, private val confirmMessage: String, private val cancelButtonLabel: String, private val confirmButtonLabel: String, private val onDismiss: (() -> Unit)?): () -> Unit {
  override fun invoke() {
    showEditChatMessageModalOnSave(module, scheduledMessage, chatId, editMessageViewModel, originalUploadIds, originalMessage, confirmTitle, confirmMessage, cancelButtonLabel, confirmButtonLabel, onDismiss)
  }
}
