/*
 * Turns feed scroll positions into a visible fraction per post for the module's orchestrator.
 * updateVisibility forwards a given fraction unchanged. onVisibilityChange computes the fraction
 * from item and viewport offsets, and only for posts the orchestrator has registered. Both do
 * nothing until a module is set.
 */
package com.dratebex.dratebex.modules.videoautoplay

import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo

class SYVideoAutoPlayFeedVisibility : FeedItemVisibilityHandler {

    var theModule: SYVideoAutoPlayModule? = null

    override fun updateVisibility(uniquePostId: String, fraction: Float) {
        theModule?.videoOrchestrator?.updateVisibility(uniquePostId, fraction)
    }

    override fun onVisibilityChange(info: FeedItemVisibilityInfo) {
        val module = theModule ?: return
        val orchestrator = module.videoOrchestrator

        // Only track registered items
        if (!orchestrator.isRegistered(info.uniquePostId())) return

        val visibleStart = maxOf(info.lazyItemInfo.offset, info.viewPortStartOffset)
        val visibleEnd = minOf(
            info.lazyItemInfo.offset + info.lazyItemInfo.size,
            info.viewPortEndOffset
        )
        val visibleHeight = (visibleEnd - visibleStart).coerceAtLeast(0)
        // For example, an item at offset 900 with size 400, in a viewport from 0 to 1000, overlaps
        // 900 to 1000. That gives 100/400 = 0.25. An item wholly outside the viewport clamps to 0.
        val fraction = visibleHeight.toFloat() / info.lazyItemInfo.size

        orchestrator.updateVisibility(info.uniquePostId(), fraction)
    }
}
