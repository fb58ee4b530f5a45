/*
 * Composable that draws the edit form by passing the view model straight to EditMessageView,
 * adding no layout or state of its own.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.runtime.Composable
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageView
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel

@Composable
private fun EditMessageContent(editMessageViewModel: EditMessageViewModel) {
  EditMessageView(editMessageViewModel)
}
