/*
 * Decides, post by post, whether a home feed gets a powered-by view above or below a post, and
 * sets the empty-state top view before a feed loads. Any feed that is not a HomeFeedDatasource, or
 * an inactive ad feature, clears the custom views instead. Views are built by lambdas that call
 * theModule when rendered, so they use whatever module is assigned at that time.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.modules.homefeed.view.HomeFeedDatasource
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService

class SYPoweredByFeedEventHandler: SYFeedEventDelegate {
    var theModule: SYPoweredByModule? = null

    override fun onLoadPost(post: Post, feedIndex: Int?, feedDataSource: SYFeedDatasource) {
        // A post without an id is left untouched: nothing is set or cleared.
        val postgid = post.id ?: return

        val homeFeedDatasource = feedDataSource as? HomeFeedDatasource
        if (homeFeedDatasource == null) {
            feedDataSource.setCustomTopView(postgid, null)
            feedDataSource.setCustomBottomView(postgid, null)
            return
        }
        // On a home feed with no index the method returns without clearing, so views set earlier
        // for this post stay.
        feedIndex ?: return

        if (!SYAdService.shared.isFeatureActive()) {
            feedDataSource.setCustomTopView(postgid, null)
            feedDataSource.setCustomBottomView(postgid, null)
            return
        }

        // In a multi-post carousel only the first post may carry the view.
        val multiCarouselIsNotFirstPost = post.multipostRenderRequired && !post.isFirstMultiPost

        if (theModule?.feedScreenAssetDisplay != null && !multiCarouselIsNotFirstPost) {
            // Missing settings default to every 4th post at the top. For example, with frequency
            // 4, indexes 0, 4 and 8 get a view, while index 5 has both views cleared.
            val frequency = theModule?.feedScreenAssetDisplay?.frequencyObj?.frequency ?: 4
            val position = theModule?.feedScreenAssetDisplay?.frequencyObj?.position ?: "top"

            if (feedIndex % frequency == 0) {
                // Any position other than exactly "top" places the view at the bottom.
                if (position == "top") {
                    feedDataSource.setCustomTopView(postgid) {
                        theModule?.PoweredByViewFor(CampaignAssetLocation.mainFeedScreen)
                    }
                } else {
                    feedDataSource.setCustomBottomView(postgid) {
                        theModule?.PoweredByViewFor(CampaignAssetLocation.mainFeedScreen)
                    }
                }
            } else {
                // Both views are cleared so this post shows no powered-by view.
                feedDataSource.setCustomTopView(postgid, null)
                feedDataSource.setCustomBottomView(postgid, null)
            }
        } else {
            feedDataSource.setCustomTopView(postgid, null)
            feedDataSource.setCustomBottomView(postgid, null)
        }
    }

    override fun onBeforeLoadingFeed(feedDataSource: SYFeedDatasource) {
        val homeFeedDatasource = feedDataSource as? HomeFeedDatasource
        if (homeFeedDatasource == null) {
            feedDataSource.emptyStateTopView = null
            return
        }
        if (!SYAdService.shared.isFeatureActive()) {
            feedDataSource.emptyStateTopView = null
            return
        }

        // Only this path sets showEmptyStateTopView; the early returns above clear the view but
        // leave that flag as it was.
        feedDataSource.emptyStateTopView = {
            theModule?.PoweredByViewFor(CampaignAssetLocation.mainFeedScreen)
        }
        feedDataSource.showEmptyStateTopView = true
    }
}
