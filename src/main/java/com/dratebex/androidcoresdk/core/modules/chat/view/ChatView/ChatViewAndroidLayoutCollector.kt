package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Keeps the last-message visibility in the view model up to date and, while the list
 * should stick to the bottom, scrolls back down when it can scroll further.
 */
internal class ChatViewAndroidLayoutCollector(private val vm: ChatViewModel, private val listState: LazyListState, private val scope: CoroutineScope, private val shouldStickToBottom: MutableState<Boolean>) : FlowCollector<LazyListLayoutInfo> { override suspend fun emit(layoutInfo: LazyListLayoutInfo) {
            val visible = layoutInfo.visibleItemsInfo
            val lastId = vm.chatMessages.lastOrNull()?.id
            // With no messages lastId is null, and list item keys are never null, so this is
            // false.
            val lastVisible = visible.any { it.key == lastId }
            vm.setLastMessageVisible(lastVisible)

            // Runs on every layout change; canScrollForward stops new scrolls once the bottom is
            // reached while sticking.
            if (shouldStickToBottom.value && listState.canScrollForward) {
                scope.launch { scrollToBottom(vm, listState, shouldStickToBottom, false) }
            }
        } }
