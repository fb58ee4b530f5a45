/*
 * Bundles a post id with lazy-list item layout and viewport offsets for visibility callbacks.
 */
package com.dratebex.androidcoresdk.core.architecture.feed

import androidx.compose.foundation.lazy.LazyListItemInfo

data class FeedItemVisibilityInfo(
    val postId: String,
    val lazyItemInfo: LazyListItemInfo,
    val viewPortStartOffset: Int,
    val viewPortEndOffset: Int,
    val isSinglePost: Boolean
) {
    /**
     * The suffix keeps single-post ids apart from plain ones, e.g. "42" becomes "42_singlepost".
     */
    fun uniquePostId(): String =
        if (isSinglePost) "${postId}_singlepost" else postId
}
