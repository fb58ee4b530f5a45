/*
 * Collects lists of visible items and reports each one to every registered module that implements
 * FeedItemVisibilityHandler. On each emission it takes offsets from the list state's layout info
 * and collects the handlers again. It then sends each handler one FeedItemVisibilityInfo per item,
 * keyed by the single post's id.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import G0.G_2
import G0.P_2
import G0.p_2
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo
import kotlinx.coroutines.flow.FlowCollector

class VisibleItemsCollector(
    private val listState: P_2,
    private val vm: SinglePostViewModel
) : FlowCollector<List<p_2>> {
    override suspend fun emit(value: List<p_2>) {
        // Fields l and m of the layout object are passed on as viewport start and end offsets,
        // shared by every item in this batch.
        val layoutInfo = listState.h() as G_2
        val viewportStartOffset = layoutInfo.l
        val viewportEndOffset = layoutInfo.m
        var modules = SYModuleManager.shared.modules;
        var handlers = mutableListOf<FeedItemVisibilityHandler>();
        for(module in modules){
            val handler = module as? FeedItemVisibilityHandler ?: continue
            handlers.add(handler);
        }
        for (item in value) {
            // A post without an id is reported with an empty string as its id.
            val visibilityInfo = FeedItemVisibilityInfo(
                vm.post?.id ?: "",
                item,
                viewportStartOffset,
                viewportEndOffset,
                true
            )
            for(handler in handlers){
                handler.onVisibilityChange(visibilityInfo);
            } 
        }
        return Unit
    }
}
