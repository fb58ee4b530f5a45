/*
 * Decides whether a sticky header over a LazyGridState should show. While a scroll is in progress,
 * derivedStateOf updates the plain fields as a side effect; otherwise it returns the stored choice
 * unchanged.
 */
package com.dratebex.androidcoresdk.component.SYStickyHeaderView

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class StickyHeaderVisibleGridState(
    private val lazyGridState: LazyGridState,
    private val scrollOffset: Int,
    private val showInitially: Boolean
) {
    private var positionY = lazyGridState.firstVisibleItemScrollOffset

    private var visibleItem = lazyGridState.firstVisibleItemIndex
    private var visibleState = showInitially

    // Hides the header once scrolled past the offset, shows it again back at the top
    val showHeader: Boolean by derivedStateOf {
        if (!lazyGridState.isScrollInProgress) {
            visibleState
        } else {
            val index = lazyGridState.firstVisibleItemIndex
            val scrolled = lazyGridState.firstVisibleItemScrollOffset

            if (visibleState) {
                // With positionY 0 and scrollOffset 50, an offset of 60 hides the header, while 40
                // keeps it shown.
                if (scrolled > positionY + scrollOffset) visibleState = false
                if (scrolled < positionY) positionY = scrolled

            } else {
                // visibleItem keeps the index seen at construction, so the header comes back only
                // at that item.
                if (index == visibleItem && scrolled <= 0) visibleState = true
            }

            visibleState
        }
    }
}
