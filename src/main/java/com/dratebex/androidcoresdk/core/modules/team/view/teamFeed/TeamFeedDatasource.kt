/*
 * Loads a team's posts page by page from FeedService and keeps only their ids in the inherited
 * items list. After the first page, each request asks for posts older than the last stored id.
 * Full posts go to SYCache, and each post's liked flag comes from a second likes lookup. The
 * inherited fetchInProgress flag turns overlapping fetch calls into no-ops.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamFeed

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TeamFeedDatasource(var teamId: String) : SYFeedDatasource() {

    override fun fetch(refresh: Boolean?, completion: (Error?) -> Unit) {
        // A call made while another fetch is running reports success without loading anything.
        if (fetchInProgress) {
            completion(null)
            return
        }
        if (!didInitialFetch) {
            didInitialFetch = true
        }

        var offset: String? = null
        fetchInProgress = true

        if (refresh == true) {
            page = 1
            items.clear()
            offset = null
            canGetMoreData = true
        } else {
            page += 1
        }

        // A first call without refresh also lands on page 1 here, so it starts from an empty list.
        if (page == 1) {
            items.clear()
        } else if (page > 1) {
            // From page 2 on, the last stored id is the cursor: with items ending in "p40", the
            // request asks for posts older than "p40".
            offset = items.lastOrNull() as String?
        }

        viewModelScope.launch {
            try {
                val result = FeedService.shared.fetchPosts(
                    userId = null,
                    teamId = teamId,
                    perPage = perPage,
                    // Paging by post id replaces paging by page number
                    page = if (offset != null) 0 else page,
                    direction = "older",
                    startPostId = offset,
                )?.toMutableList() ?: mutableListOf()

                // An empty page sets canGetMoreData to false and adds nothing.
                if (result.isEmpty()) {
                    fetchInProgress = false
                    canGetMoreData = false
                    completion(null)
                    return@launch
                }

                val uniquePosts = result
                // Ids already in items are dropped so overlapping pages add no duplicates; likes
                // are looked up for every post in the page.
                val postIds = uniquePosts.mapNotNull { it.id }
                    .distinct()
                    .filter { postId -> !items.contains(postId) }

                val likeActions = mutableListOf<String>()
                val pageIds = uniquePosts.mapNotNull { it.id }.distinct()
                if (pageIds.isNotEmpty()) {
                    likeActions += FeedService.shared.getLikesInPosts(pageIds) ?: listOf()
                }

                items.addAll(postIds)
                SYCache.shared.setPosts(uniquePosts)

                for (post in uniquePosts) {
                    post.liked.value = likeActions.contains(post.id!!)
                }

                fetchInProgress = false
                completion(null)
            } catch (e: Exception) {
                completion(Error(e.localizedMessage))
            } finally {
                // This runs after the catch too, so a failed request does not leave later fetch
                // calls blocked.
                fetchInProgress = false
            }
        }
    }

    override fun reloadData() {
        if (items.isEmpty()) return
        val temp = mutableListOf<Any>()
        temp.addAll(items)
        items.clear()
        viewModelScope.launch {
            // Items stay empty for 500 ms, then get the same ids back in their old order.
            delay(500)
            for (id in temp) {
                items.add(id)
            }
        }
    }

    override fun reset() {
        super.reset()
    }
}
