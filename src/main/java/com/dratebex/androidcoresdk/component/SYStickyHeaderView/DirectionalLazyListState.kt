package com.dratebex.androidcoresdk.component.SYStickyHeaderView

import androidx.compose.foundation.lazy.LazyListState

import androidx.compose.runtime.derivedStateOf

/**
 * Gives a LazyListState a scroll direction (None, Up or Down) through derived state. Each
 * recomputation compares the list's first visible index and offset with the values stored last
 * time, then stores the new ones.
 */
class DirectionalLazyListState(private val lazyListState: LazyListState) {
    /**
     * Plain fields, so updating them does not trigger recomputation of the derived state.
     */
    private var positionY = lazyListState.firstVisibleItemScrollOffset
    private var visibleItem = lazyListState.firstVisibleItemIndex

    // Derives the direction from changes of the first visible item and its offset
    private val scrollDirectionState = derivedStateOf {
        // An idle list reports None without updating the stored index or offset.
        if (lazyListState.isScrollInProgress.not()) {
            return@derivedStateOf ScrollDirection.None
        }

        val currentItem = lazyListState.firstVisibleItemIndex
        val currentPositionY = lazyListState.firstVisibleItemScrollOffset

        if (currentItem == visibleItem){
            val curPositionY = positionY
            positionY = currentPositionY

            // There is a threshold of 10 on the offset. For example, going from 0 to 10 is Up and
            // from 0 to 11 is Down, so small or reverse moves read as Up.
            if (currentPositionY > curPositionY + 10) {
                ScrollDirection.Down
            }else {
                ScrollDirection.Up
            }

        }else {
            val curVisibleItem = visibleItem
            positionY = currentPositionY
            visibleItem = currentItem

            // A new first visible index decides the direction alone. For example, 2 to 4 is Down
            // and 4 to 2 is Up.
            if (currentItem > curVisibleItem) {
                ScrollDirection.Down
            }else {
                ScrollDirection.Up
            }
        }
    }

    fun getScrollDirection(): ScrollDirection = scrollDirectionState.value
}
