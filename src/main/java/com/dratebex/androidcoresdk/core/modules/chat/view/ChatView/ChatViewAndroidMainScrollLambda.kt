/*
 * Builds a callback that launches a coroutine to scroll the list to a message with a given id, or
 * to the bottom otherwise.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls to the given message, or to the bottom when there is none or it is not loaded.
 */
internal class ChatViewAndroidMainScrollLambda(private val scope: CoroutineScope, private val messageToScrollTo: String?, private val vm: ChatViewModel, private val listState: LazyListState, private val shouldStickToBottom: MutableState<Boolean>) : (() -> Unit) { override fun invoke() {
            scope.launch {
                // With no target id, the coroutine scrolls to the bottom and ends there.
                val targetId = messageToScrollTo ?: return@launch scrollToBottom(vm, listState, shouldStickToBottom, false)
                // Matches on the inner message's id and gives -1 when no loaded message has it.
                val idx = vm.chatMessages.indexOfFirst { it.message.id == targetId }
                if (idx >= 0) {
                    // The message position passes through lazyColumnIndex rather than being used
                    // directly as the list row.
                    scrollTo(listState, lazyColumnIndex(vm, idx), false)
                } else {
                    scrollToBottom(vm, listState, shouldStickToBottom, false)
                }
            }
        } }
