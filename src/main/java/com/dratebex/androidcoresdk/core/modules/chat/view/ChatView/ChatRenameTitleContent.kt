/*
 * Supplies a composable edit button; tapping it runs OpenEditChatAction, which asks the view model
 * to open chat editing.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ChatRenameTitleContent(private val vm: ChatViewModel) {
    // Button next to the chat title that opens title editing.
    val content: @Composable () -> Unit = {
            Box {
                // A fresh OpenEditChatAction is built on each recomposition, but it only forwards
                // to vm.openEditChat().
                IconButton(
                    onClick = OpenEditChatAction(vm)
                ) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
            }
        }
}
