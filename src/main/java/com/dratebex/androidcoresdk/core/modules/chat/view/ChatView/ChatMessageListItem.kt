/*
 * Draws a button with no content whose click asks the view model for earlier messages, ignoring
 * completion.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.layout.s
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ButtonFactory
import widget.ChatButtonDefaults
import widget.MessageItemScope

/**
 * Button list item that loads earlier messages.
 */
@Composable
fun MessageItemScope.ChatMessageListItem(vm: ChatViewModel) {
    // The click handler is a fresh MoreEarlierMessagesAction built on each composition.
    ButtonFactory.ActionButton(
        content = {},
        onClick = MoreEarlierMessagesAction(vm),
        modifier = s(Modifier, 15f, 20f, 15f, 50f),
        style = ChatButtonDefaults.style(),
    )
}
