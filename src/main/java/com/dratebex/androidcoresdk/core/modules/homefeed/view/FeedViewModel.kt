package com.dratebex.androidcoresdk.core.modules.homefeed.view

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedOwner
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeFeedModule
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardEventHandler
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedViewModel(
	dataSource: SYFeedDatasource,
	team: Team? = null,
	userId: String? = null
) : ViewModel() {
	// datasource
	private val dataSourceState = mutableStateOf(dataSource)

	/**
	 * Get the feed data source.
	 */
	var dataSource: SYFeedDatasource
		get() = dataSourceState.value
		set(value) {
			dataSourceState.value = value
		}

	/**
	 * Check if the fetching is in progress.
	 */
	private val fetchingInProgressState = mutableStateOf(false)

	var fetchingInProgress: Boolean
		get() = fetchingInProgressState.value
		set(value) {
			fetchingInProgressState.value = value
		}

	/**
	 * Refreshing
	 */
	var listRefreshing: Boolean = false

	/**
	 * Error message.
	 */
	private val errorMessageState = mutableStateOf("")

	var errorMessage: String
		get() = errorMessageState.value
		set(value) {
			errorMessageState.value = value
		}

	/**
	 * Get/Set if there is a new post available or not
	 */
	var newPostAvailable = mutableStateOf(false)

	/**
	 * The user ID to use to filter feed items.
	 */
	var selectedUserId = userId

	/**
	 * The team to use to filter feed items.
	 */
	var selectedTeam = team

	/**
	 * Event handlers
	 */
	var postCardEventHandler = PostCardEventHandler()

	/**
	 * Get/set scroll back to top
	 */
	private val scrollBackToTopState = mutableStateOf(false)

	var scrollBackToTop: Boolean
		get() = scrollBackToTopState.value
		set(value) {
			scrollBackToTopState.value = value
		}

	/**
	 * Get/set if should show the welcome card.
	 */
	var showWelcomeCard = mutableStateOf(false)

	/**
	 * map a postID to a PostCardViewModel
	 */
	private var postCardVMs = mutableMapOf<String, PostCardViewModel>()

	/**
	 * Last feed refresh time.
	 */
	var lastFeedRefreshTime = LocalDateTime.now()

	/**
	 * true if the top postcard is visible.
	 */
	var isTopPostcardVisible = true

	/**
	 * Both flags are fixed once in init from the constructor filters. A user filter takes
	 * precedence over a team filter when both are given.
	 */
	private var includingTeam: Boolean
	private var includingFriend: Boolean

	init {
		if (selectedUserId != null) {
			// not include all
			includingTeam = false
			includingFriend = false
		} else if (selectedTeam != null) {
			includingTeam = true
			includingFriend = false
		} else {
			// i.e. home feed
			includingTeam = true
			includingFriend = true
		}
		// The handler gets a reference back to this view model, so post card events can reach the
		// feed.
		postCardEventHandler.setFeedVM(this)
	}

	/**
	 * Delete a post
	 */
	fun deletePost(postId: String, scheduleId: String? = null, completion: (Error?) -> Unit) {
		viewModelScope.launch(Dispatchers.Main) {
			// The spinner flag is cleared only after completion has run, on both the success and
			// the failure paths.
			fetchingInProgress = true
			try {
				FeedService.shared.deletePost(postId, scheduleId)
				completion(null)
			} catch (ex: Exception) {
				print("Exception: ${ex}")
				completion(Error(ex.message))
			}
			fetchingInProgress = false
		}
	}

	fun deletePost(postId: String) {
		try {
			// The ID is removed from the list before its cache entry, and the UI is reloaded last,
			// so the reload sees neither.
			this.dataSource.items.removeAll { it == postId }
			// remove VM
			this.removePostCardViewModel(postId)
			// remove its cache
			if (SYCache.shared.getPost(postId) != null) {
				SYCache.shared.removePost(postId)
			}
			// reload UI
			this.dataSource.reloadData()
		} catch (ex: Exception) {
			print(ex.message)
		}
	}

	/**
	 * Set if there is a new post available.
	 * @param avail
	 */
	fun setNewPostAvailable(avail: Boolean = true) {
		newPostAvailable.value = avail
	}

	fun onTimelineChange(noti: SYTimelineNotification) {
		val optype = noti.operationType ?: return
		// Unknown operation types and notifications without a post ID are ignored.
		when (optype) {
			"insert" -> {
				noti.postId?.let { postid ->
					onTimelineInsertPost(postid)
				}
			}

			"update" -> {
				noti.postId?.let { postid ->
					onTimelineUpdatePost(postid)
				}
			}

			"delete" -> {
				noti.postId?.let { postid ->
					onTimelineDeletePost(postid)
				}
			}
		}
	}

	/**
	 * Handle when a post is inserted into timeline.
	 * 1) Fetch Post
	 * 2) If is from me, cache the post and refresh the feed; else, show an alert panel.
	 */
	private fun onTimelineInsertPost(postid: String) {
		// fetch post and validate if should insert it
		viewModelScope.launch {
			var post: Post? = null
			try {
				post = FeedService.shared.fetchPost(postid)
			} catch (ex: Exception) {
				Log.d("Subscription", "fetchPost error: ${ex.localizedMessage}")
				return@launch
			}
			post?.let { p ->
				val postAuthorId = p.createdBy?.userId
				val isFromMe = Session.shared.currentUser?.userId == postAuthorId
				// The user's own post is cached before the refresh, so postcardVM can build its
				// card from SYCache without another fetch.
				if (isFromMe) {
					// cache the post
					SYCache.shared.setPost(p)
					// update ui
					fetchFeed(true) {

					}
				} else {
					// skip it if the post is already shown
					if (this@FeedViewModel.dataSource.items.contains(postid)) {
						// A post from someone else that is already in the list raises no banner.
						return@launch
					}
					// show an alert
					setNewPostAvailable(true)
				}
			}
		}
	}

	fun onTimelineUpdatePost(postid: String) {
		// fetch post and refresh its cached copy
		viewModelScope.launch {
			var post: Post? = null
			try {
				post = FeedService.shared.fetchPost(postid)
			} catch (ex: Exception) {
				Log.d("Subscription", "fetchPost error: ${ex.localizedMessage}")
				return@launch
			}
			post?.let { p ->
				// cache the updated post
				SYCache.shared.setPost(p)
			}
		}
	}

	fun onTimelineDeletePost(postid: String) {
		viewModelScope.launch {
			deletePost(postid)
		}
	}

	/**
	 * Add likes from another source
	 */
	fun addLikeFrom(postId: String) {
		// Nothing happens if the post is not cached.
		this.postcardVM(postId)?.let {
			it.post?.let { post ->
				post.likes.intValue += 1
			}
		}
	}

	/**
	 * Add posts from another source
	 */
	fun addPostsFrom(postIds: MutableList<String>?) {
		fetchingInProgress = true
		listRefreshing = true
		try {
			postIds?.let {
				// Each missing ID goes to index 0, so the given order ends up reversed. For
				// example, [a, b, c] places c, b, a at the top. IDs already present are skipped,
				// and a null list changes nothing.
				it.forEach { postId ->
					if (!dataSource.items.contains(postId)) {
						dataSource.items.add(0, postId)
					}
				}
			}
			fetchingInProgress = false
			listRefreshing = false
		} catch (ex: Exception) {
			print(ex.message.toString())
			fetchingInProgress = false
			listRefreshing = false
		}
	}

	/**
	 * Update the allow comments field.
	 */
	fun enableComment(
		postId: String,
		enabled: Boolean,
		completion: (Error?) -> Unit
	) {
		viewModelScope.launch(Dispatchers.Main) {
			fetchingInProgress = true
			try {
				FeedService.shared.setPostCommentEnable(postId, enabled)
				completion(null)
			} catch (ex: Exception) {
				print("Exception: ${ex}")
				completion(Error(ex.message))
			}
			fetchingInProgress = false
		}
	}

	/**
	 * Update the allow comments field.
	 */
	fun enableCommentsFrom(
		postId: String,
		enabled: Boolean
	) {
		this.postcardVM(postId)?.let {
			it.post?.let { post ->
				post.allowComments = enabled
			}
		}
	}

	/**
	 * Update the feed screen
	 * @param completion The handler to call when the operation is completed.
	 */
	fun fetchFeed(
		refresh: Boolean? = false,
		completion: (Error?) -> Unit
	) {
		// Only an explicit true counts as a refresh. It clears the banner and restarts the
		// 60-second window used by updateFeedSilentlyIfNeeded.
		if (refresh == true) {
			setNewPostAvailable(false)
			lastFeedRefreshTime = LocalDateTime.now()
		}
		dataSource.fetch(refresh) { error ->
			// mark the fetch as completed
			this.dataSource.fetchInProgress = false
			completion(error)
		}
	}

	/**
	 * Check if item is the first index.
	 * @param item The item
	 */
	fun isTheFirstItem(item: Post): Boolean {
		return dataSource.items.firstOrNull()?.let {
			if (it == item.id) true else false
		} ?: false
	}

	/**
	 * Hide a post by removing it from the feed.
	 */
	fun hidePost(postId: String, completion: (Error?) -> Unit) {
		viewModelScope.launch(Dispatchers.Main) {
			fetchingInProgress = true
			try {
				FeedService.shared.removePostFromFeed(postId)
				completion(null)
			} catch (ex: Exception) {
				print("Exception: ${ex}")
				completion(Error(ex.message))
			}
			fetchingInProgress = false
		}
	}

	/**
	 * Check if the index is the last index.
	 * @param viewItemIndex The index
	 */
	fun isTheLastIndex(viewItemIndex: Int): Boolean {
		// On an empty list this compares against -1, so no real index matches.
		return dataSource.items.size - 1 == viewItemIndex
	}

	/**
	 * Check if item is the last item.
	 * @param item The item
	 */
	fun isTheLastItem(item: Post): Boolean {
		return dataSource.items.lastOrNull()?.let {
			if (it == item.id) true else false
		} ?: false
	}

	/**
	 * When UI appears
	 */
	suspend fun onAppear() {
		SYTrack.shared.trackScreen("homeFeed", null)
		updateFeedSilentlyIfNeeded()
	}

	/**
	 * Check is should refresh the feed. If yes, refresh it.
	 */
	fun updateFeedSilentlyIfNeeded() {
		viewModelScope.launch {
			val diff = Duration.between(lastFeedRefreshTime, LocalDateTime.now())
			val interval: Long = 60 // seconds
			// The check is strict, so exactly 60 seconds does not qualify and 61 does.
			// lastFeedRefreshTime only moves on a refresh, so when there is no new post the check
			// repeats on every appearance.
			if (diff.seconds > interval) {
				if (dataSource.hasNewPost()) {
					// refresh the feed if the top post card is visible; else, display alert panel
					if (isTopPostcardVisible) {
						setNewPostAvailable(false)
						fetchFeed(true) {}
					} else {
						setNewPostAvailable(true)
					}
				}
			}
			print("updateFeedSilentlyIfNeeded - timeInterval: ${diff}")
		}
	}

	/**
	 * Pin or unpin a post.
	 * @param postId The post ID.
	 * @param pinned Pin or unpin.
	 * @param completion the callback
	 */
	fun setPostPin(postId: String, pinned: Boolean, completion: (Error?) -> Unit) {
		viewModelScope.launch(Dispatchers.Main) {
			fetchingInProgress = true
			try {
				FeedService.shared.setPostPin(postId, pinned)
				completion(null)
			} catch (ex: Exception) {
				print("Exception: ${ex}")
				completion(Error(ex.message))
			}
			fetchingInProgress = false
		}
	}

	/**
	 * Show welcome card if the preference is true.
	 */
	fun showWelcomeCardIfNeeded() {
		var showCard = Session.shared.currentUser?.userPreferences?.showWelcomeCard ?: false
		// The welcome card is only considered on the unfiltered home feed.
		if (showCard && this.selectedUserId == null && this.selectedTeam == null) {
			viewModelScope.launch {
				// check session count
				val module = SYModuleManager.shared.findModule("SYHomeFeedModule")
				val session_count = (module as? SYHomeFeedModule)?.let { it.currentSessionCount() } ?: 0
				// The card is turned off from the sixth session on, both in the stored preference
				// and in the in-memory session. If the module is not found, the count is 0 and the
				// card stays.
				if (showCard && session_count > 5) {
					// if current session count > 5
					// set showWelcomeCard = false
					UserService.shared.setUserPreferences(false)
					// update in-memory
					Session.shared.currentUser?.userPreferences?.showWelcomeCard = false
					// we no longer show the card
					showCard = false
				}
				showWelcomeCard.value = showCard
			}
		}
	}

	/**
	 * Get the view model for the post card.
	 * @param postId The post ID
	 */
	fun postcardVM(postId: String): PostCardViewModel? {
		// get the post
		val post = SYCache.shared.getPost(postId)
		if (post != null) {
			// get VM from cache
			var vm = postCardVMs.get(postId)
			if (vm == null) {
				// set Feed Owner
				val feedOwner =
					if (selectedTeam != null || selectedUserId != null)
						// For a filtered feed the owner is the team if one is set, otherwise the
						// user ID. The home feed has no owner.
						FeedOwner(selectedTeam ?: selectedUserId, true)
					else
						null
				// create new
				vm = PostCardViewModel(post, feedOwner)
				postCardVMs[postId] = vm
			}
			return vm
		}
		return null
	}

	fun removePostCardViewModel(postId: String) {
		postCardVMs.remove(postId)
	}

	fun reset() {
		listRefreshing = false
		dataSource.reset()
		selectedTeam = null
		selectedUserId = null
		postCardVMs.clear()
		showWelcomeCard.value = false
	}
}
