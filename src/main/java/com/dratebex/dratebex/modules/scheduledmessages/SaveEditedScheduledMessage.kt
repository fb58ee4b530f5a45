/*
 * Builds a scheduled message input from the edit form, sends it through the module, then passes
 * the edit state, original values, dialog labels and onDismiss unchanged to onClose.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.apollographql.apollo3.api.Optional
import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel

/**
 * Saves the edited scheduled message and then closes the edit modal through [onClose].
 */
internal suspend fun saveEditedScheduledMessage(
    scheduledMessage: ScheduledMessage,
    chatId: String,
    editMessageViewModel: EditMessageViewModel,
    module: ScheduledMessagesModule,
    originalUploadIds: List<String>,
    originalMessage: String,
    confirmTitle: String,
    confirmMessage: String,
    cancelButtonLabel: String,
    confirmButtonLabel: String,
    onDismiss: () -> Unit,
    onClose: (EditMessageViewModel, List<String>, String, String, String, String, String, () -> Unit) -> Unit,
) {
    // A message without an id is sent with an empty string as its id.
    val scheduledMessageInput = ScheduledMessageInput(
        id = Optional.Present(scheduledMessage.id ?: ""),
        chatId = Optional.Present(chatId),
        message = Optional.presentIfNotNull(editMessageViewModel.inputFieldValue.text),
        uploadIds = Optional.presentIfNotNull(editMessageViewModel.fileUploader.uploadingTasks.map { it.uploadId }
            .takeIf { it.isNotEmpty() }),
        scheduledTime = Optional.Present(editMessageViewModel.scheduledTime),
    )

    // This call suspends, so onClose runs only after it returns; if it throws, onClose is skipped
    // and the modal stays open.
    module.updateScheduledMessage(scheduledMessageInput)

    onClose(
        editMessageViewModel,
        originalUploadIds,
        originalMessage,
        confirmTitle,
        confirmMessage,
        cancelButtonLabel,
        confirmButtonLabel,
        onDismiss,
    )
}
