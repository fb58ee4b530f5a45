/*
 * Builds the per-item composable for a lazy message list: each index is looked up in the captured
 * message list and drawn as a MessageBubble, along with the view model, scroll target, search
 * text, context and focus manager.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx

/**
 * All constructor values are captured once, so index must stay within items' bounds or
 * items[index] throws; the lazy list's item count should come from this same list.
 */
internal class ChatMessageItem(
    private val items: List<ChatMessageEx>,
    private val vm: ChatViewModel,
    private val messageToScrollTo: String,
    private val searchString: String,
    private val context: Context,
    private val focusManager: FocusManager
) {
    // Item content for the message list: renders the bubble of the message at the given index.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        MessageBubble(
            vm = vm,
            messageToScrollTo = messageToScrollTo,
            searchString = searchString,
            context = context,
            focusManager = focusManager,
            message = items[index],
            )
    }
}
