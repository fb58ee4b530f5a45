/*
 * Renders a list of composable item lambdas in a LazyColumn, passes its scroll direction to a
 * callback, and offers remember helpers for the list and grid direction and sticky-header
 * visibility states. Each helper calls remember with no keys, so the object is built once per
 * composition slot and keeps the first state and arguments it was given.
 */
package com.dratebex.androidcoresdk.component.SYStickyHeaderView

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun SYStickyHeaderInnerLazyColumn(
    content: List<@Composable LazyItemScope.() -> Unit>,
    onChangeScrollDirection: (ScrollDirection) -> Unit
) {
    val innerListState = rememberLazyListState()
    val state = rememberDirectionalLazyListState(innerListState)

    // Start the inner list at its first item
    LaunchedEffect(Unit) {
        innerListState.scrollToItem(0, 0)
    }

    // Because this effect is keyed on the direction, the callback runs on first composition and
    // then again only when a recomposition reads a different value.
    LaunchedEffect(state.getScrollDirection()) {
        onChangeScrollDirection(state.getScrollDirection())
    }

    LazyColumn(
        state = innerListState
    ) {
        items(content.size) { idx ->
            content[idx]()
        }
    }
}

/**
 * scrollOffset is compared against firstVisibleItemScrollOffset, which is measured in pixels.
 */
@Composable
fun rememberStickyHeaderLazyListState(
    lazyListState: LazyListState,
    scrollOffset: Int = 50,
    showInitially: Boolean = true
) = remember {
    StickyHeaderVisibleListState(lazyListState, scrollOffset, showInitially)
}

@Composable
fun rememberDirectionalLazyListState(lazyListState: LazyListState) = remember {
    DirectionalLazyListState(lazyListState)
}

@Composable
fun rememberDirectionalLazyGridState(lazyGridState: LazyGridState) = remember {
    DirectionalLazyGridState(lazyGridState)
}

@Composable
fun rememberStickyHeaderLazyGridState(
    lazyGridState: LazyGridState,
    scrollOffset: Int = 50,
    showInitially: Boolean = true
) = remember {
    StickyHeaderVisibleGridState(lazyGridState, scrollOffset, showInitially)
}
