package com.dratebex.androidcoresdk.core.modules.team.view

import lazylist.LazyListItemInfo
import lazylist.LazyListMeasureResult
import lazylist.LazyListState

/**
 * Lambda that gets the visible items info from the list state.
 */
class TeamFeedFeedList4Lambda1(
    private val listState: LazyListState
) : Function0<List<LazyListItemInfo>> {
    /**
     * The cast throws ClassCastException when the layout info is not a LazyListMeasureResult.
     * There is no fallback list.
     */
    override fun invoke(): List<LazyListItemInfo> =
        (listState.getLayoutInfo() as LazyListMeasureResult).visibleItemsInfo
}
