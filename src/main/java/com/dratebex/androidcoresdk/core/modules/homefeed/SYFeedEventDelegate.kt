/*
 * Feed callbacks around loading and showing posts; every method has an empty default, so
 * implementers override only what they need.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.foundation.Post

interface SYFeedEventDelegate {
    fun onBeforeLoadingFeed(feedDataSource: SYFeedDatasource) {}

    /**
     * feedIndex may be null.
     */
    fun onLoadPost(post: Post, feedIndex: Int?, feedDataSource: SYFeedDatasource) {}

    fun viewWillRender(post: Post) {}

    fun onViewAppear(post: Post) {}

    fun onViewDisappear(post: Post) {}
}
