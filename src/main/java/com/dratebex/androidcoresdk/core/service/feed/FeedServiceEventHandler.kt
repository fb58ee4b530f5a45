/*
 * Feed post event callbacks with empty defaults, so implementers override only what they need.
 */
package com.dratebex.androidcoresdk.core.service.feed

interface FeedServiceEventHandler {
	fun didCreatePost(postIds: List<String>, isScheduled: Boolean?) {}

	fun didPostApprove(postId: String) {}

	fun didPostDelete(postId: String) {}
}
