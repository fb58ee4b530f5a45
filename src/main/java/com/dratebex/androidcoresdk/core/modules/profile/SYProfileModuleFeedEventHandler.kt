/*
 * Keeps the profile feed in step with post changes. A new post starts a background refetch of the
 * feed's data source, and a deleted post is removed from the feed at once. Both calls do nothing
 * when the module has no profile view model or feed.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import com.dratebex.androidcoresdk.core.modules.profile.view.ProfileFeedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYProfileModuleFeedEventHandler(
    private var module: SYProfileModule
) {
    /**
     * This scope has its own Job and no dispatcher, so launched work runs on Dispatchers.Default
     * and is not tied to any screen lifecycle.
     */
    val customScope = CoroutineScope(Job())

    // Refreshes the profile feed so that the new posts show up
    fun didCreatePost(postIds: List<String>, isScheduled: Boolean?) {
        this.module.profileVM?.feedVM?.let { feedVM ->
            customScope.launch {
                // If the feed's data source is not a ProfileFeedDataSource, the safe cast yields
                // null and nothing is fetched.
                val dataSource = (feedVM.dataSource as? ProfileFeedDataSource)
                dataSource?.fetch(
                    true,
                    {
                        print(it?.localizedMessage)
                    }
                )
            }
        }

    }

    fun didPostDelete(postId: String) {
        this.module.profileVM?.feedVM?.deletePost(postId)
    }
}
