/*
 * Contract with two callbacks: one takes a visibility record, the other takes an id and a float
 * fraction.
 */
package com.dratebex.androidcoresdk.core.architecture.feed

interface FeedItemVisibilityHandler {
    fun onVisibilityChange(info: FeedItemVisibilityInfo)
    fun updateVisibility(uniquePostId: String, fraction: Float)
}
