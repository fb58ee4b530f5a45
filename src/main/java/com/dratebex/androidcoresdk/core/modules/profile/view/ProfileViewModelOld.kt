/*
 * Holds the state of a profile screen: it loads one user's profile and pages through that user's
 * posts. Full posts go into SYCache, while feedDataSource keeps only their ids in order for the
 * UI. asyncFetchMyPosts runs fetchMyPosts in a main-thread coroutine and keeps fetchingInProgress
 * raised while it works. The page counter carries paging across calls. postcardVM finds a card
 * view model through the single-post module and the cache, so a post must be cached before its
 * card can be found.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Profile
import com.dratebex.androidcoresdk.core.modules.singlepost.SYSinglePostModule
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.feed.FeedService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModelOld(var userId: String? = null) : ViewModel() {
    private var _didInitialFetch: Boolean = false
    var listRefreshing: Boolean = false
    private var page = 0
    var profile: Profile? by mutableStateOf(null)
    var feedDataSource: SnapshotStateList<String> = SnapshotStateList()
    var fetchingInProgress: Boolean by mutableStateOf(false)
    var errorMessage: String by mutableStateOf("")
    private val perPage = 10
    private var canGetMoreData = true

    suspend fun fetchUserInfo() {
        val currentUserId = Session.shared.currentUser?.userId
        // The signed-in user's own profile comes from the session without calling the service;
        // when nobody is signed in, the service is always called.
        if (currentUserId != null && userId == currentUserId) {
            profile = Session.shared.currentUserProfile
            return
        }

        try {
            profile = UserService.shared.getProfile(userId)
        } catch (e: Exception) {
            print("Exception: $e")
            // A failed load clears any profile loaded before, rather than leaving the old one.
            profile = null
        }
        print("Done")
    }

    fun asyncFetchMyPosts(refresh: Boolean = false) {
        if (!_didInitialFetch) {
            _didInitialFetch = true
        }

        viewModelScope.launch(Dispatchers.Main) {
            fetchingInProgress = true
            fetchMyPosts(refresh)
            fetchingInProgress = false
        }
    }

    fun didInitialFetch(): Boolean {
        return _didInitialFetch
    }

    suspend fun fetchMyPosts(refresh: Boolean = false): ArrayList<Post>? {
        // A refresh sets page to 0, which clears the list below and makes this call request page
        // 1.
        if (refresh == true) {
            page = 0
            listRefreshing = true
        }

        // Starting from the first page: drop all previously loaded ids
        if (page == 0) {
            feedDataSource.removeAll { true }
        }

        // Pages sent to the service start at 1: with page at 0 the first request is page 1, the
        // next is page 2, and so on.
        page += 1

        errorMessage = ""

        try {
            val myPosts: ArrayList<Post>? =
                FeedService.shared.fetchPosts(
                    userId,
                    null,
                    perPage,
                    page,
                    null,
                    null,
                    false,
                    false
                )
            myPosts?.let { postList ->
                canGetMoreData = postList.size >= perPage
                // Posts are cached before their ids are published, so postcardVM can resolve any
                // id added here.
                SYCache.shared.setPosts(postList)
                val postIds: ArrayList<String> = ArrayList()
                for (model in postList) {
                    // A post with no id gets a fixed placeholder, so it still takes one slot in
                    // the list.
                    val id = model.id ?: "Unknown Post ID"
                    postIds.add(id)
                }
                feedDataSource.addAll(postIds)
            }
            if (refresh == true) {
                listRefreshing = false
            }
            return myPosts
        } catch (e: Exception) {
            // When the exception has no message, the error text stays empty.
            errorMessage = e.localizedMessage ?: ""
            if (refresh == true) {
                listRefreshing = false
            }
            return null
        }
    }


    fun addPostsFrom(postIds: List<String>?) {
        fetchingInProgress = true
        listRefreshing = true

        viewModelScope.launch(Dispatchers.Main) {

            try {
                if (postIds != null) {
                    for (id in postIds) {
                        // Each id is inserted at index 0, so the order is reversed: [a, b] ends up
                        // at the top as b, a.
                        feedDataSource.add(0, id)
                    }
                }
                fetchingInProgress = false
                listRefreshing = false

            } catch (e: Exception) {
                print(e.message.toString())
                fetchingInProgress = false
                listRefreshing = false
            }
        }
    }


    fun isTheLastItem(viewItemIndex: Int): Boolean {
        // With 10 ids only index 9 returns true; on an empty list the target is -1, so no valid
        // index matches.
        return if ((feedDataSource.size - 1) == viewItemIndex) true else false
    }

    /**
     * Returns null if the module is not registered under that name or the post is not in the
     * cache.
     */
    fun postcardVM(postId: String): PostCardViewModel? {
        val module =
            SYModuleManager.shared.findModule("SYSinglePostModule")
        if (module is SYSinglePostModule) {
            SYCache.shared.getPost(postId)?.let { post ->
                return module.postCardViewModel(post)
            }
        }
        return null
    }

    fun addLikeFrom(postId: String) {
        // Adds one like to the cached post's count; does nothing if any step is null.
        postcardVM(postId)?.post?.likes?.let { number ->
            number.intValue = number.intValue + 1
        }
    }

    fun reset() {
        // Only the refresh flag is cleared; the page counter and the loaded ids stay as they are.
        listRefreshing = false
    }

}
