/*
 * Forwards feed events to the module. Creating a scheduled post resyncs scheduled posts, and
 * deleting a post removes it from the feed view model.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SYHomeFeedModuleFeedEventHandler(private var module: SYHomeFeedModule) {

    // Coroutine scope
    val customScope = CoroutineScope(Job())

    fun didCreatePost(postIds: List<String>, isScheduled: Boolean?) {
        // Only an explicit true triggers a sync, and nothing happens while scheduledPostVM is
        // null.
        if (isScheduled == true) module.scheduledPostVM?.syncScheduledPosts()
    }

    fun didPostDelete(postId: String) {
        module.feedViewModel.deletePost(postId)
    }
}
