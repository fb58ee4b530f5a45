/*
 * Keeps the scheduled-post screen's state as Compose-observable values: the posts list,
 * fetchingInProgress, error and listRefreshing. syncScheduledPosts loads posts from FeedService
 * and replaces the list. deleteScheduledPost deletes one post by its scheduleId.
 * setScheduledPostForEditing creates the PostingViewModel that the update bar action later reads
 * through postingVMForEditing().
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardEventHandler
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

class ScheduledPostsViewModel: ViewModel() {
    /**
     * Private with a getter function, so the only way to replace it is setScheduledPostForEditing.
     */
    private var postingVMForEditing: PostingViewModel? = null
    fun postingVMForEditing(): PostingViewModel? = postingVMForEditing
    var listRefreshing by mutableStateOf(false)
    var posts =  SnapshotStateList<ScheduledPostEx>()
    var fetchingInProgress by mutableStateOf(false)
    var error: Error? by mutableStateOf(null)
    var postCardEventHandler: PostCardEventHandler =
        PostCardEventHandler()

    fun syncScheduledPosts() {
        viewModelScope.launch {
            // Clears any earlier error before the fetch, so a retry does not keep showing an old
            // failure.
            error = null
            fetchingInProgress = true
            try {
                // This local posts hides the property of the same name, which is why the lines
                // below use this@ScheduledPostsViewModel.
                val posts = FeedService.shared.fetchScheduledPosts()
                fetchingInProgress = false
                // The list is cleared and refilled in place, so anything observing this
                // SnapshotStateList instance sees the new contents. If the fetch throws, the old
                // contents stay.
                this@ScheduledPostsViewModel.posts.clear()
                this@ScheduledPostsViewModel.posts.addAll(posts)
                this@ScheduledPostsViewModel.posts.forEach { it.findUrls() }

            } catch (exception: Exception) {
                fetchingInProgress = false
                error = Error(exception.message)
            }
        }
    }

    /**
     * Returns null when the deletion completes and when the post has no scheduleId. It returns an
     * Error only if an exception is thrown.
     */
    suspend fun deleteScheduledPost(post: ScheduledPostEx): Error? {
        fetchingInProgress = true
        return try {
            post.scheduleId?.let { scheduleId ->
                val error = FeedService.shared.deletePost(null, scheduleId)
                if (error == null) {
                    // Removes every entry whose scheduleId matches, including duplicates, and does
                    // so only when deletePost reported no error.
                    posts.removeAll {
                        it.scheduleId==scheduleId
                    }
                }
                fetchingInProgress = false
                null
            } ?: run {
                fetchingInProgress = false
                null
            }
        } catch (exception: Exception) {
            fetchingInProgress = false
            Error(exception.message)
        }
    }

    fun setScheduledPostForEditing(post: ScheduledPostEx): PostingViewModel {
        // Replaces any earlier editing view model. The !! below reads the value that was just
        // assigned.
        this.postingVMForEditing = PostingViewModel(null, post)
        return postingVMForEditing!!
    }

}
