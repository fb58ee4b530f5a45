/*
 * Loads the home feed page by page into `items`, a list of post ids, and keeps the matching Post
 * objects in SYCache. Consecutive posts that share a multiPostId are tagged as a run: first,
 * collapsed followers, and last. fetch resets paging on refresh, then pages from the last held id.
 * Inside a coroutine it drops ids already present, tags runs, sets liked status, and notifies
 * SYFeedEventDelegate modules with an index that skips collapsed posts. It then attaches custom
 * views, merges into the cache and appends ids. reloadData replays the tagging and notification
 * over cached posts without a network call.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.feed.fetchPosts
import com.dratebex.androidcoresdk.core.foundation.collapsed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFeedDatasource: SYFeedDatasource() {
    /**
     * Index handed to delegates; it grows only for non-collapsed posts and carries across pages so
     * numbering continues after the previous page.
     */
    private var postIndexExcludingMultipost = 0
    /**
     * multiPostId of the run being tracked, or null when the last tagged post was not in a run;
     * kept across pages so a run can span a page boundary.
     */
    private var multiPostId: String? = null
    /**
     * Posts seen in the current run; 1 means only the opening post so far.
     */
    private var multiPostRepeatingCount = 0

    /**
     * A refresh value of true starts over from page 1; null or false requests the next page.
     */
    override fun fetch(refresh: Boolean?, completion: (Error?) -> Unit) {
        // A call made while another fetch runs completes at once with no error and fetches
        // nothing.
        if(fetchInProgress) {
            completion(null)
            return
        }
        if(!didInitialFetch) {
            didInitialFetch = true
        }
        fetchInProgress = true
        var startPostId: String? = null
        // Refresh resets paging and lets delegates react before any posts load.
        if(refresh == true) {
            canGetMoreData = true
            page = 1
            postIndexExcludingMultipost = 0
            SYModuleManager.shared.modules.forEach { module ->
                if (module is SYFeedEventDelegate) {
                    module.onBeforeLoadingFeed(this)
                }
            }
        } else {
            // Otherwise the page number advances, e.g. 1 becomes 2.
            page += 1
        }

        // Page 1 clears the ids and run state; later pages continue after the last id already
        // held.
        if(page == 1) {
            multiPostId = null
            postIndexExcludingMultipost = 0
            items.clear()
        } else if(page > 1) {
            // items holds post ids, so its last element is the id of the oldest loaded post.
            startPostId = items.lastOrNull() as String?
        }

        viewModelScope.launch {
            try {
                // When paging from startPostId the page sent is 0, so the request is for perPage
                // posts older than that id rather than a page number.
                val posts = FeedService.shared.fetchPosts(
                    channelId = null,
                    companyId = null,
                    perPage = perPage,
                    page = if(startPostId == null) { page } else { 0 },
                    direction = "older",
                    postId = startPostId,
                    subtypes = true,
                    includeInteractions = true
                )
                // An empty response marks the end of the feed, so canGetMoreData stays false until
                // a refresh.
                if(posts.isEmpty()) {
                    canGetMoreData = false
                    fetchInProgress = false
                    completion(null)
                    return@launch
                }

                val postsToAdd: MutableList<Post> = mutableListOf()
                val postIds: MutableList<String> = mutableListOf()

                // Handle posts that can repeat
                var previousPost: Post? = items.lastOrNull()?.let { SYCache.shared.getPost(it as String) }

                // Trace: A(m1), B(m1), C(none). A opens m1 with count 1 and isFirstMultiPost. B
                // matches, so it is collapsed, needs render, and count becomes 2; because count
                // was 1, A is also marked first and needs render. C closes the run: B becomes last
                // with render required since 2 > 1, and the state clears. previousPost starts as
                // the cached last item, so a run continues across pages.
                posts.forEach { post ->
                    // Filter out posts that already exist
                    if((items as List<Any?>).contains(post.id) == true) {
                        return@forEach
                    } else {
                        postsToAdd.add(post)
                    }

                    post.id?.let { postIds.add(it) }
                    // Handle posts that can repeat
                    if(post.multiPostId != null) {
                        if(multiPostId == null) {
                            multiPostId = post.multiPostId
                            multiPostRepeatingCount = 1
                            post.isFirstMultiPost = true
                        } else if(multiPostId == post.multiPostId) {
                            post.multipostRenderRequired = true
                            if(multiPostRepeatingCount == 1) {
                                previousPost?.isFirstMultiPost = true
                                previousPost?.multipostRenderRequired = true
                            }
                            post.collapsed = true
                            multiPostRepeatingCount += 1
                        } else { // next repeating type post
                            previousPost?.multipostRenderRequired = (multiPostRepeatingCount > 1)
                            previousPost?.isLastMultiPost = true
                            multiPostId = post.multiPostId
                            multiPostRepeatingCount = 1
                        }
                    } else {
                        if(multiPostId != null) {
                            previousPost?.multipostRenderRequired = (multiPostRepeatingCount > 1)
                            previousPost?.isLastMultiPost = true
                        }
                        multiPostId = null
                        multiPostRepeatingCount = 0
                    }
                    previousPost = post
                }

                // Populate `liked` status
                val likedPostIds: MutableList<String> = mutableListOf()
                // The likes query runs only when at least one new id exists.
                if(postIds.count() > 0) {
                    likedPostIds.addAll(FeedService.shared.getLikesInPosts(postIds).orEmpty())
                }
                // liked is true only if the id came back from the likes query; every added post is
                // expected to have an id.
                postsToAdd.forEach { post ->
                    post.liked.value = likedPostIds.contains(post.id!!)
                }

                postsToAdd.forEach { post ->
                    // A collapsed post belongs to the item started before it.
                    val postIndex = if(post.collapsed == true) { postIndexExcludingMultipost - 1 } else { postIndexExcludingMultipost }
                    SYModuleManager.shared.modules.forEach { module ->
                        if (module is SYFeedEventDelegate) {
                            module.onLoadPost(post, postIndex, this@HomeFeedDatasource)
                        }
                    }

                    if(post.collapsed != true) {
                        postIndexExcludingMultipost += 1
                    }
                }

                // Custom views come from the base class maps keyed by post id; a missing key
                // yields null.
                postsToAdd.forEach { post ->
                    post.id?.let {
                        post.topCustomView = customTopViews.get(it)
                        post.bottomCustomView = customBottomViews.get(it)
                    }
                }

                // An existing cached instance is updated in place, so other holders of that object
                // see the new data; otherwise the post is stored.
                postsToAdd.forEach { post ->
                    val cachedPost = SYCache.shared.getPost(post.id!!)
                    if(cachedPost != null) {
                        cachedPost.update(post, true)
                    } else {
                        SYCache.shared.setPost(post)
                    }
                }

                // Only ids not already present are appended, in response order.
                val newItemIds = postsToAdd.map { it.id }.filterNotNull().distinct()
                items.addAll(newItemIds.filter { items.contains(it) != true })

                // The flag is cleared before completion so the callback can start the next fetch.
                fetchInProgress = false
                completion(null)
            } catch(e: Exception) {
                withContext(Dispatchers.Main) {
                    completion(Error(e.localizedMessage))
                }
            } finally {
                withContext(Dispatchers.Main) {
                    fetchInProgress = false
                }
            }
        }
    }

    /**
     * Fetches the first page and returns true if any id is not yet in items. Such posts are stored
     * in the cache as a side effect. Errors are printed and yield false.
     */
    override suspend fun hasNewPost(): Boolean {
        var newPostsArr = arrayListOf<Post>()
        try {
            var posts = FeedService.shared.fetchPosts(
                channelId = null,
                companyId = null,
                perPage = perPage,
                page = 1,
                direction = "older",
                postId = null,
                subtypes = true,
                includeInteractions = true
            )

            if (posts.isEmpty()){
                return false
            }

            for (post in posts){
                val id = post.id
                if(id != null && !items.contains(id)) {
                    // Only non-null results from setPost count as new.
                    SYCache.shared.setPost(post)?.let  {
                        newPostsArr.add(it)
                    }
                }
            }

            return newPostsArr.isNotEmpty()
        } catch (e: Exception) {
            print(e.message)
        }
        return false
    }

    /**
     * Recomputes run flags, delegate indices and custom views for the current ids from the cache;
     * ids with no cached post are skipped.
     */
    override fun reloadData() {
        if(items.isEmpty()) { return }

        postIndexExcludingMultipost = 0
        // Holding fetchInProgress true during the pass makes concurrent fetch calls return early.
        fetchInProgress = true
        this.multiPostId = null

        var previousPost: Post? = null

        for (postId in items.listIterator()) {
            val post = SYCache.shared.getPost(postId as String) ?: continue

            // Flags are cleared first so each post reflects only the current ordering.
            post.isFirstMultiPost = false
            post.isLastMultiPost = false
            post.collapsed = false
            post.multipostRenderRequired = false

            // Handle posts that can repeat
            if(post.multiPostId != null) {
                if(this.multiPostId == null) {
                    this.multiPostId = post.multiPostId
                    this.multiPostRepeatingCount = 1
                    post.isFirstMultiPost = true
                    post.collapsed = false
                } else if(this.multiPostId == post.multiPostId) {
                    post.multipostRenderRequired = true
                    if(this.multiPostRepeatingCount == 1) {
                        previousPost?.isFirstMultiPost = true
                        previousPost?.multipostRenderRequired = true
                    }
                    post.collapsed = true
                    this.multiPostRepeatingCount += 1
                } else { // next repeating type post
                    previousPost?.multipostRenderRequired = (multiPostRepeatingCount > 1)
                    previousPost?.isLastMultiPost = true
                    this.multiPostId = post.multiPostId
                    this.multiPostRepeatingCount = 1
                }
            } else {
                if(this.multiPostId != null) {
                    previousPost?.multipostRenderRequired = (multiPostRepeatingCount > 1)
                    previousPost?.isLastMultiPost = true
                }
                this.multiPostId = null
                this.multiPostRepeatingCount = 0
            }
            previousPost = post

            // A collapsed post belongs to the item started before it.
            val postIndex = if(post.collapsed) { postIndexExcludingMultipost - 1 } else { postIndexExcludingMultipost }
            SYModuleManager.shared.modules.forEach { module ->
                if (module is SYFeedEventDelegate) {
                    module.onLoadPost(post, postIndex, this@HomeFeedDatasource)
                }
            }

            post.topCustomView = customTopViews.get(postId)
            post.bottomCustomView = customBottomViews.get(postId)

            if(!post.collapsed) {
                postIndexExcludingMultipost += 1
            }
        }
        fetchInProgress = false
    }

    /**
     * Clears loaded ids and the fetch flags, so didInitialFetch reads false again.
     */
    override fun reset() {
        super.reset()
        didInitialFetch = false
        fetchInProgress = false
        items.clear()
    }
}
