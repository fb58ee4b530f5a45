/*
 * Packages scheduled-message work as values the module can pass around. There are two suspend
 * actions that take a CoroutineScope, one to create a message and one to save edits, and both
 * ignore that scope. There are also plain callbacks for the discard-edits question and for sheet
 * dismissal, a changes check, and the composables for the edit sheet's header and body. The save
 * action gives saveEditedScheduledMessage a trailing lambda that closes the top bottom sheet and
 * then runs the dismiss callback it receives. The discard action closes the top sheet itself
 * before calling onDismiss.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageView
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime

/**
 * Creates the scheduled message (see sendScheduledMessage) on the module's scope.
 */
internal class CreateScheduledMessageAction(
    private val scheduledTime: LocalDateTime,
    private val chat: Chat,
    private val message: String,
    private val uploadIds: List<String>?,
    private val module: ScheduledMessagesModule,
    private val onSuccess: (() -> Unit)?,
    private val onError: ((Error) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. All seven captured values go to sendScheduledMessage exactly
     * as given, nulls included.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sendScheduledMessage(scheduledTime, chat, message, uploadIds, module, onSuccess, onError)
    }
}

/**
 * Saves the edits, then closes the edit sheet and runs the caller's onDismiss.
 */
internal class EditMessageSaveAction(
    private val originalScheduledMessage: ScheduledMessage,
    private val chatId: String,
    private val model: EditMessageViewModel,
    private val module: ScheduledMessagesModule,
    private val originalFileUploadIds: List<String>?,
    private val originalMessage: String?,
    private val titleText: String?,
    private val bodyText: String?,
    private val cancelText: String?,
    private val discardText: String?,
    private val onDismiss: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nulls are replaced before the call: uploads by an empty list, the four texts and
     * originalMessage by empty strings, and onDismiss by a no-op. So saveEditedScheduledMessage
     * only ever receives non-null values.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        saveEditedScheduledMessage(
            originalScheduledMessage, chatId, model, module,
            originalFileUploadIds.orEmpty(), originalMessage ?: "",
            titleText ?: "", bodyText ?: "", cancelText ?: "", discardText ?: "",
            onDismiss ?: {},
        ) { _, _, _, _, _, _, _, dismiss ->
            BottomSheetService.shared.closeLastSheet()
            // Only the lambda's eighth argument, dismiss, is used; the other seven are ignored.
            // The top sheet is closed first, so dismiss runs after the edit sheet is gone.
            dismiss()
        }
    }
}

/**
 * "Cancel" of the discard-edits question: only the question closes.
 */
internal val EditCloseConfirmation: () -> Unit = CloseAlert

/**
 * "Discard" of the discard-edits question asked by the sheet: the sheet closes without saving.
 */
internal class DiscardEditsAction(private val onDismiss: (() -> Unit)?) : () -> Unit {
    /**
     * The top sheet is closed before onDismiss, so the caller's callback runs with the edit sheet
     * already gone. A null onDismiss just closes the sheet.
     */
    override fun invoke() {
        BottomSheetService.shared.closeLastSheet()
        onDismiss?.invoke()
    }
}

internal val EditMessageSheetDismiss: (SYBottomSheetConfiguration) -> Unit = CloseLastSheet

/**
 * Whether the text or the attachments differ from the message as it was opened.
 */
internal fun EditMessageSheetChanges(
    model: EditMessageViewModel,
    originalFileUploadIds: List<String>,
    originalMessage: String?,
): () -> Boolean = HasUnsavedChanges(model, originalFileUploadIds, originalMessage ?: "")

/**
 * Top bar of the edit sheet: close, title, Save (enabled while the form is valid).
 */
@Composable
internal fun EditMessageSheetHeader(model: EditMessageViewModel, onClose: () -> Unit, onSave: () -> Unit) {
    // Close and Save each sit in an 80 dp box at opposite ends. This keeps the weighted title
    // between them centred, whatever the widths of the two controls.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentWidth(Start) pins the close button to the left edge of its 80 dp box.
        Box(modifier = Modifier.width(80.dp).wrapContentWidth(Alignment.Start), contentAlignment = Alignment.Center) {
            IconButton(onClick = onClose) { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
        }
        // Weight 1 gives the title the width left after the two 80 dp boxes. A longer title is cut
        // to one line with an ellipsis.
        Text(
            text = "Edit Message",
            modifier = Modifier.weight(1f).wrapContentWidth(Alignment.CenterHorizontally),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SYTextStyle.syTextStyleTopBarTitle()
        )
        // wrapContentWidth(End) pins Save to the right edge of its box, mirroring the close
        // button.
        Box(modifier = Modifier.width(80.dp).wrapContentWidth(Alignment.End), contentAlignment = Alignment.Center) {
            // isFormValid() is read during composition. Save's enabled state is therefore
            // re-evaluated each time the header recomposes.
            SYTextButton(text = "Save", onClick = onSave, enabled = model.isFormValid())
        }
    }
}

@Composable
internal fun EditMessageSheetBody(model: EditMessageViewModel) {
    // The body draws EditMessageView over the same model whose isFormValid() the header uses for
    // Save.
    EditMessageView(model)
}
