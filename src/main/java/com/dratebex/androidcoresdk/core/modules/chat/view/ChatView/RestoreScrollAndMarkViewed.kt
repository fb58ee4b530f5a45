package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log
import app.clock.widget.LazyListStateHolder

/**
 * Restores the saved scroll position, clears the unread count and marks the chat as viewed.
 */
internal suspend fun restoreScrollAndMarkViewed(listState: LazyListStateHolder, vm: ChatViewModel) {
    // Scrolling and the unread reset run first, so they hold even if marking viewed fails.
    listState.scrollToItem(vm.centerItemIndex, vm.centerItemOffset)
    vm.chat.unreadMessageCount.value = 0
    try {
        vm.setChatViewed()
    } catch (e: Exception) {
        Log.e("ChatView", e.localizedMessage ?: "Unknown error")
    }
}
