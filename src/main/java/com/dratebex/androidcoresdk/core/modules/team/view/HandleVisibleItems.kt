/*
 * For each item currently visible in the lazy list, looks up its feed item id by index in the view
 * model's data source. It then builds one FeedItemVisibilityInfo with the viewport start and end
 * offsets and passes it to every visibility handler in list order.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.lazy.LazyListState
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel

/**
 * Reports visibility changes of feed items to the visibility modules.
 */
internal fun handleVisibleItems(
    visibilityModules: List<FeedItemVisibilityHandler>,
    listState: LazyListState,
    vm: FeedViewModel
) {
    // With no handlers, layout info is never read.
    if (visibilityModules.isNotEmpty()) {
        val layoutInfo = listState.layoutInfo
        for (itemInfo in layoutInfo.visibleItemsInfo) {
            // Items whose index is past the data source are skipped.
            val feedItemId = vm.dataSource.items.getOrNull(itemInfo.index)
                ?: continue
            // The cast requires the data source entry to be a String.
            val visibilityInfo = FeedItemVisibilityInfo(
                feedItemId as String,
                itemInfo,
                layoutInfo.viewportStartOffset,
                layoutInfo.viewportEndOffset,
                false
            )
            // All handlers receive the same info object.
            for (module in visibilityModules) {
                module.onVisibilityChange(visibilityInfo)
            }
        }
    }
}
