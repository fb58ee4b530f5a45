package com.dratebex.androidcoresdk.component.SYStickyHeaderView

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class StickyHeaderVisibleListState(
    private val lazyListState: LazyListState,
    private val scrollOffset: Int,
    private val showInitially: Boolean
) {
    private var positionY = lazyListState.firstVisibleItemScrollOffset

    private var visibleItem = lazyListState.firstVisibleItemIndex
    private var lastScrollDirection = ScrollDirection.None
    private var visibleState = showInitially

    // Hides the header once scrolled past the offset within the tracked item, shows it again back at the top
    val showHeader: Boolean by derivedStateOf {
        if (!lazyListState.isScrollInProgress) {
            visibleState
        } else {
            val index = lazyListState.firstVisibleItemIndex
            val scrolled = lazyListState.firstVisibleItemScrollOffset

            if (visibleState) {
                // Tracking happens only while index equals visibleItem; at any other index a
                // visible header stays visible.
                if (index == visibleItem) {
                    if (scrolled > positionY + scrollOffset) visibleState =
                        false
                    // positionY only moves back up, so the offset counts from the lowest point
                    // reached rather than from the previous check.
                    if (scrolled < positionY) positionY = scrolled
                }

            } else {
                // Both are required: back at the tracked index with scrolled above 0, the header
                // stays hidden.
                if (index == visibleItem && scrolled <= 0) visibleState = true
            }

            visibleState
        }
    }
}
