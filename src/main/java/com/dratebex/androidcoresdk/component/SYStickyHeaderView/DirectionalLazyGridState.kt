/*
 * Turns a LazyGridState into a scroll direction (None, Up or Down) held as Compose derived state.
 * The last first-visible index and offset are stored in plain fields, and each recomputation
 * compares the grid against them and then updates them.
 */
package com.dratebex.androidcoresdk.component.SYStickyHeaderView

import androidx.compose.foundation.lazy.grid.LazyGridState

import androidx.compose.runtime.derivedStateOf

class DirectionalLazyGridState(private val lazyGridState: LazyGridState) {
    /**
     * These are plain vars and not snapshot state, so writing them does not cause recomputation.
     */
    private var positionY = lazyGridState.firstVisibleItemScrollOffset
    private var visibleItem = lazyGridState.firstVisibleItemIndex

    // Derives the direction from changes of the first visible item and its offset
    private val scrollDirectionState = derivedStateOf {
        // When the grid is idle the result is None, and the stored position is left unchanged.
        if (lazyGridState.isScrollInProgress.not()) {
            return@derivedStateOf ScrollDirection.None
        }

        val currentItem = lazyGridState.firstVisibleItemIndex
        val currentPositionY = lazyGridState.firstVisibleItemScrollOffset

        if (currentItem == visibleItem){
            val curPositionY = positionY
            positionY = currentPositionY

            // Within the same item, the offset must grow by more than 10 to count as Down. For
            // example, 40 to 50 gives Up and 40 to 51 gives Down.
            if (currentPositionY > curPositionY + 10) {
                ScrollDirection.Down
            }else {
                ScrollDirection.Up
            }

        }else {
            val curVisibleItem = visibleItem
            positionY = currentPositionY
            visibleItem = currentItem

            // When the first visible item changes, only the indices are compared. For example, 3
            // to 5 gives Down and 5 to 3 gives Up.
            if (currentItem > curVisibleItem) {
                ScrollDirection.Down
            }else {
                ScrollDirection.Up
            }
        }
    }

    fun getScrollDirection(): ScrollDirection = scrollDirectionState.value
}
