/*
 * Pages one user's posts into a feed whose items are post id strings, fetching them from
 * FeedService and passing each loaded post to registered modules. fetch skips overlapping calls
 * through fetchInProgress, then either restarts at page 1 on refresh or advances the page and
 * continues from the last stored id. Each fetched batch is cached, gets its liked flags from a
 * like lookup, and is handed to every module that is an SYFeedEventDelegate, along with a running
 * index. reloadData empties items and refills them with the same ids after a delay, and reset
 * clears items and the fetch flags.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileFeedDataSource(val userId: String) :
    SYFeedDatasource() {

    /**
     * Completion gets null when a fetch is already running, on success and on an empty page; only
     * a thrown exception produces an Error. A null refresh counts as false.
     */
    override fun fetch(refresh: Boolean?, completion: ((Error?) -> Unit)) {
        if (fetchInProgress) {
            completion(null)
            return
        }
        if (!didInitialFetch) {
            didInitialFetch = true
        }
        var startPoint: String? = null
        fetchInProgress = true
        if (refresh == true) {
            page = 1
            startPoint = null
            canGetMoreData = true
        } else {
            page += 1
        }
        // Page 1 clears items so a fresh listing replaces the old one. Later pages use the last
        // stored id as the cursor, for example page 2 continues after item 20 when perPage is 20.
        if (page == 1) {
            items.clear()
        } else if (page > 1){
            startPoint = items.lastOrNull() as String?
        }
        viewModelScope.launch {
            try {
                // When a cursor id exists, page 0 is sent so the request is positioned by
                // startPostId and the older direction rather than by page number. A null result
                // becomes an empty list.
                val posts: MutableList<Post> = FeedService.shared.fetchPosts(
                    userId = userId,
                    perPage = perPage,
                    page = if (startPoint != null) 0 else page,
                    direction = "older",
                    startPostId = startPoint,
                ) ?: mutableListOf()
                if (posts.isNotEmpty()) {
                    val tempList: MutableList<Post> = posts.toMutableList()
                    // Posts with a null id are dropped here and repeated ids are collapsed.
                    val postIds: MutableList<String> = tempList.mapNotNull { it.id }.distinct().toMutableList()
                    // Only ids not already present in the feed
                    val sortedPostIds: List<String> = postIds.filter {
                        !items.contains(it)
                    }
                    val likes: MutableList<String> = mutableListOf()
                    if (postIds.isNotEmpty()) {
                        likes.addAll(FeedService.shared.getLikesInPosts(postIds) ?: emptyList())
                    }
                    val startIndex = items.count()
                    items.addAll(sortedPostIds)
                    // The cache and the modules receive the whole batch, including posts whose ids
                    // were already in items.
                    SYCache.shared.setPosts(tempList)
                    for (item in tempList) {
                        // Likes are looked up for every id in the fetched page.
                        item.liked.value = likes.contains(item.id!!)
                    }
                    // Indexes start at the feed's count before the new ids, e.g. 20 items gives 20
                    // for the first post.
                    var tempIndex = startIndex
                    tempList.forEach { post ->
                        val modules = SYModuleManager.shared.modules
                        modules.forEach {
                            if (it is SYFeedEventDelegate) {
                                it.onLoadPost(
                                    post,
                                    tempIndex,
                                    this@ProfileFeedDataSource
                                )
                            }
                        }
                        tempIndex += 1
                    }
                    fetchInProgress = false
                    completion(null)
                }
                else {
                    fetchInProgress = false
                    // An empty page stops further paging by clearing canGetMoreData.
                    canGetMoreData = false
                    completion(null)
                }
            }
            catch (e: Exception) {
                completion(Error(e.localizedMessage))
            }
            finally {
                // This runs after the catch too, so a failed fetch does not leave later fetch
                // calls blocked.
                fetchInProgress = false
            }
        }
    }

    /**
     * Copies only the String entries and clears items at once. After 500 ms it re-adds them in the
     * same order, so callers see an empty feed in between.
     */
    override fun reloadData() {
        if (items.isEmpty()) {
            return
        }
        val cachedIds = mutableListOf<String>()
        cachedIds.addAll(items.filterIsInstance<String>())
        items.clear()
        viewModelScope.launch {
            delay(500)
            cachedIds.forEach {
                items.add(it)
            }
        }
    }

    override fun reset() {
        // The superclass reset runs first, and then this class's own flags and items are cleared.
        super.reset()
        didInitialFetch = false
        fetchInProgress = false
        items.clear()
    }
}
