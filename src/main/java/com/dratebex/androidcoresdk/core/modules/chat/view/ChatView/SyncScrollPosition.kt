/*
 * Keeps the view model's saved position in step with the list: a scroll is flagged while it runs
 * and recorded once it stops.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import app.clock.widget.LazyListStateHolder

/**
 * Stores the scroll position after a user scroll, otherwise restores the saved one.
 */
internal suspend fun syncScrollPosition(listState: LazyListStateHolder, vm: ChatViewModel) {
    if (listState.scrollHolder.scrollState.isScrolling()) {
        vm.didScroll = true
    }
    if (!listState.scrollHolder.scrollState.isScrolling()) {
        // Clearing the flag records each scroll once, so stopping at item 7, offset 12 stores 7
        // and 12.
        if (vm.didScroll) {
            vm.didScroll = false
            vm.centerItemIndex = listState.firstVisibleItemIndex()
            vm.centerItemOffset = listState.firstVisibleItemOffset()
        } else {
            // With no scroll since the last record, the list is moved back to the saved position.
            listState.scrollToItem(vm.centerItemIndex, vm.centerItemOffset)
        }
    }
}
