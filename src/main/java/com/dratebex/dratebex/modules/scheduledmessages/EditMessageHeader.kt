/*
 * Builds the top bar of the edit-message screen, with a close button on the left, a centred
 * single-line title and a Save button on the right. Both buttons get function objects that capture
 * the parameters. Close goes through EditMessageCancelLambda. Save goes through
 * EditMessageSaveLambda, which also receives the module, the scheduled message and the chat id.
 * Save is enabled only while the view model reports the form as valid.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel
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

@Composable
private fun EditMessageHeader(editMessageViewModel: EditMessageViewModel, originalUploadIds: List<String>?, originalMessage: String, confirmTitle: String, confirmMessage: String, cancelButtonLabel: String, confirmButtonLabel: String, onDismiss: (() -> Unit)?, module: ScheduledMessagesModule, scheduledMessage: ScheduledMessage, chatId: String) {
  // SpaceBetween, plus two side slots of equal width, leaves the middle region centred on the row,
  // so the title sits in the middle whatever the buttons measure.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 10.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The fixed 80.dp width matches the right slot, and wrapContentWidth(Start) pins the icon to
    // the left edge of this slot.
    Box(
      modifier = Modifier
        .width(80.dp)
        .wrapContentWidth(Alignment.Start),
      contentAlignment = Alignment.Center
    ) {
      IconButton(
        onClick = EditMessageCancelLambda(editMessageViewModel, originalUploadIds, originalMessage, confirmTitle, confirmMessage, cancelButtonLabel, confirmButtonLabel, onDismiss),
        content = {
          Icon(
            imageVector = Icons.Default.Close, contentDescription = null
          )
        }
      )
    }
    // weight(1f) gives the title all the width left after the two 80.dp slots. With maxLines 1, a
    // long title is cut with an ellipsis instead of wrapping.
    Text(
      text = "Edit Message",
      modifier = Modifier
        .weight(1f)
        .wrapContentWidth(Alignment.CenterHorizontally),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = SYTextStyle.syTextStyleTopBarTitle()
    )
    Box(
      modifier = Modifier
        .width(80.dp)
        .wrapContentWidth(Alignment.End),
      contentAlignment = Alignment.Center
    ) {
      // While isFormValid returns false the button is disabled, so the save handler cannot be
      // triggered from an invalid form.
      SYTextButton(
        text = "Save",
        onClick = EditMessageSaveLambda(module, scheduledMessage, chatId, editMessageViewModel, originalUploadIds, originalMessage, confirmTitle, confirmMessage, cancelButtonLabel, confirmButtonLabel, onDismiss),
        enabled = editMessageViewModel.isFormValid(),
      )
    }
  }
}
