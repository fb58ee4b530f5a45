/*
 * Launches a coroutine in the given scope that scrolls the message list to an index computed from
 * the current message count.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadEarlierMessageAction(
    private val scope: CoroutineScope,
    private val vm: ChatViewModel,
    private val numOfMessagesBeforeFetching: Int,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
       scope.launch {
            // For example, 50 messages and 10 before fetching give index 40; fewer messages than
            // the threshold give a negative index.
            val triggeredPage = vm.chatMessages.size - numOfMessagesBeforeFetching
            scrollTo(listState, triggeredPage, false)
        }
    }

}
