package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import kotlinx.coroutines.flow.FlowCollector
import lazylist.LazyListItem
import lazylist.LazyListItemInfo
import lazylist.LazyListMeasureResult
import lazylist.LazyListState

/**
 * FlowCollector that reports visibility changes of feed items to the visibility modules.
 */
class TeamFeedFeedList4Lambda2(
    private val visibilityModules: List<FeedItemVisibilityHandler>,
    private val listState: LazyListState,
    private val vm: FeedViewModel
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // With no handlers registered, the whole emission is skipped, including the layout reads.
        if (visibilityModules.isNotEmpty()) {
            val firstVisibleIndex = (listState.getLayoutInfo() as LazyListMeasureResult).firstVisibleIndex
            val lastVisibleIndex = (listState.getLayoutInfo() as LazyListMeasureResult).lastVisibleIndex
            for (itemInfo in value) {
                // Items whose index is past the data source, or whose entry is null, are skipped.
                // A non-null entry that is not a String throws on the cast.
                val feedItemId = vm.getDataSource().getItems().getOrNull((itemInfo as LazyListItem).index) as String?
                    ?: continue
                val visibilityInfo = FeedItemVisibilityInfo(
                    feedItemId,
                    itemInfo,
                    firstVisibleIndex,
                    lastVisibleIndex,
                    false
                )
                // Each handler receives every visible item in list order, one call per item.
                for (module in visibilityModules) {
                    module.onVisibilityChange(visibilityInfo)
                }
            }
        }
    }
}
