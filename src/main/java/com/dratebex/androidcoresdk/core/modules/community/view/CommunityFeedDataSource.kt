/*
 * Loads a community's public posts page by page into the shared feed list and can check whether
 * newer posts exist. fetch either resets to page 1 or advances the page, then uses the last stored
 * id as the cursor. It asks the community API for posts, looks up which of them are liked, appends
 * unseen ids to items and caches the posts. It then tells every module that is an
 * SYFeedEventDelegate about each loaded post. fetchInProgress, page and canGetMoreData are shared
 * state that fetch, reset and the base class read and write.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null communityId is passed through to the API unchanged.
 */
class CommunityFeedDataSource(val communityId: String? = null) : SYFeedDatasource() {
    override fun fetch(refresh: Boolean?, completion: (error: Error?) -> Unit) {
        // A call made while a fetch is running completes at once with no error and changes
        // nothing.
        if (this.fetchInProgress) { completion(null); return }
        if (!this.didInitialFetch) {
            this.didInitialFetch = true
        }
        this.fetchInProgress = true

        // Only an explicit true resets; null or false asks for the next page.
        val resetPage = refresh == true
        var offset: String? = null

        if (resetPage) {
            this.page = 1
            offset = null
            this.canGetMoreData = true
        } else {
            this.page++
        }

        // items holds post id strings, so on later pages the newest stored id becomes the
        // startCursor.
        if (this.page == 1) {
            this.items.clear()
        } else if (this.page > 1) {
            offset = this.items.lastOrNull() as String?
        }

        // If the module is not registered, the flag is cleared and an error is reported before any
        // request is sent.
        val module: SYCommunityModule =
            SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule ?: run {
                this@CommunityFeedDataSource.fetchInProgress = false
                completion(Error("CommunityModule not found")); return
            }

        viewModelScope.launch {
            try {
                val posts = SYCommunityModuleAPI.shared.fetchCommunityPosts(perPage = this@CommunityFeedDataSource.perPage, order = "older", startCursor = offset, communityId = communityId, publicPost = true, null, null)

                // A null result ends the fetch without an error and leaves canGetMoreData as it
                // was.
                if (posts == null) {
                    viewModelScope.launch(Dispatchers.Main) { this@CommunityFeedDataSource.fetchInProgress = false ; completion(null) }
                    return@launch
                }

                // An empty page marks the end of the feed.
                if (posts.isEmpty()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        this@CommunityFeedDataSource.fetchInProgress = false
                        this@CommunityFeedDataSource.canGetMoreData = false
                        completion(null)
                    }

                    return@launch
                }

                val postList = ArrayList<Post>()
                postList.addAll(posts)

                // Posts without an id are dropped from the like lookup and are never appended.
                val distinctPostIds = postList.mapNotNull { it.id }.distinct()

                // Likes are looked up for every post in the page; only ids not already in items
                // are appended, so posts repeated across pages are stored once.
                val newPostIds = distinctPostIds.filter { !this@CommunityFeedDataSource.items.contains(it) }
                val likeIds = mutableListOf<String>()
                if (distinctPostIds.isNotEmpty()) {
                    // A null answer from the like lookup counts as no liked posts.
                    likeIds.addAll(FeedService.shared.getLikesInPosts(distinctPostIds) ?: emptyList())
                }

                // A fetch that ended while the likes were fetched may have appended some of them.
                val startIndex = this@CommunityFeedDataSource.items.count()
                this@CommunityFeedDataSource.items.addAll(newPostIds.filter { !this@CommunityFeedDataSource.items.contains(it) })
                SYCache.shared.setPosts(postList)

                for (post in postList) {
                    // The liked flag is set on each post in the page from the returned like ids.
                    post.liked.value = likeIds.contains(post.id!!)
                }

                // Delegate indexes continue from the list size before appending, so with 20 stored
                // ids the page's posts get 20, 21, 22 and so on, one per post in the page.
                var index = startIndex

                for (post in postList) {
                    for (x in SYModuleManager.shared.modules) {
                        val delegate = x as? SYFeedEventDelegate
                        delegate?.onLoadPost(post, index, this@CommunityFeedDataSource)
                    }
                    index++
                }

                // A short page ends paging; with perPage 20, a page of 7 posts sets canGetMoreData
                // to false.
                if (posts.count() < this@CommunityFeedDataSource.perPage) {
                    this@CommunityFeedDataSource.canGetMoreData = false
                }

                this@CommunityFeedDataSource.fetchInProgress = false
                completion(null)
            } catch (e: Exception) {
                // Failures report the exception message, or "Unknown error" if it has none.
                withContext(Dispatchers.Main) { completion(Error(e.localizedMessage ?: "Unknown error")) }
            } finally {
                // The flag is cleared on the main dispatcher on every exit path, including errors.
                withContext(Dispatchers.Main) { this@CommunityFeedDataSource.fetchInProgress = false }
            }
        }
    }

    override suspend fun hasNewPost(): Boolean {
        // Without the community module there is nothing to check, so the answer is false.
        val module = SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule ?: return false

        try {
            val posts = SYCommunityModuleAPI.shared.fetchCommunityPosts(perPage = this@CommunityFeedDataSource.perPage, order = "older", startCursor = null, communityId = communityId, publicPost = true, null, null)

            // An empty first page also stops further paging.
            if (posts.isNullOrEmpty()) { canGetMoreData = false; return false }

            val newPostIds = mutableListOf<Post>()
            for (post in posts) {
                // Each post is written to the cache, and the cache's returned post is the one
                // checked; posts it returns null for are skipped.
                val tempPost = SYCache.shared.setPost(post) ?: continue
                if (tempPost.id != null && !this@CommunityFeedDataSource.items.contains(tempPost.id!!)) {
                    newPostIds.add(tempPost)
                }
            }

            // True when any first-page post id is not yet in items.
            return newPostIds.isNotEmpty()
        } catch (e: Exception) {
            print(e.message)
            return false
        }
    }

    override fun reloadData() {
        // With no items there is nothing to reload.
        if (this.items.isEmpty()) {
            return
        }

        // The ids are copied, the list is cleared, and after 500 ms the same ids are added back in
        // their original order.
        val temp = mutableListOf<Any>()
        temp.addAll(this.items)
        this.items.clear()

        viewModelScope.launch {
            delay(500)
            temp.forEach { x -> this@CommunityFeedDataSource.items.add(x) }
        }
    }

    override fun reset() {
        // Besides the base reset, the first-fetch and in-progress flags are cleared so the next
        // fetch starts fresh.
        super.reset()

        this.didInitialFetch = false
        this.fetchInProgress = false
        this.items.clear()
    }
}
