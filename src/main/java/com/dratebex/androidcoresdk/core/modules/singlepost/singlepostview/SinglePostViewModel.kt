/*
 * Backs a single-post screen with Compose state: it loads one post by id, builds its card model,
 * pages through its comments and handles posting, deleting and reporting. The post comes from
 * SYCache or FeedService through loadPost, whose card model supplies post. fetchMoreComments then
 * reads post.numOfComments to find the last comment page and walks backward, prepending each older
 * page. fetchingInProgress is shared by comment fetching and posting, and each returns early while
 * it is set. post must be set first, as loadPostAndComments and pullDownRefresh do; otherwise
 * fetchMoreComments returns an error.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.AppResources
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Comment
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser.ReportUserViewHelper
import com.dratebex.androidcoresdk.core.modules.singlepost.SYSinglePostModule
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardEventHandler
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.service.CommentService
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString.Companion.updateTextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes the id of the post to show. The same postId is used for the cache lookup, the post fetch,
 * and comment fetching and posting.
 */
class SinglePostViewModel(private val postId: String) : ViewModel() {
    var post by mutableStateOf<Post?>(null)
    var postCardEventHandler = PostCardEventHandler()
    var postCardVM by mutableStateOf<PostCardViewModel?>(null)

    /**
     * Older pages are inserted at index 0 and newly posted comments are appended at the end.
     */
    var comments = SnapshotStateList<Comment>()
    /**
     * True while comments.size is below post.numOfComments and page has not yet reached 0.
     */
    var canLoadMoreComment by mutableStateOf(false)

    var inputComment by mutableStateOf("")
    /**
     * canPostComment reads this configuration's inputText rather than inputComment, and
     * postComment empties it after a successful post.
     */
    val commentInputConf = SYTextFieldConfiguration(
        "",
        placeholder = "Add a comment",
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        maxCharacters = 5000,
        showCharacterCount = true
    )

    var receivedComment by mutableStateOf(false)

    var commentIdToScroll: String? = null
    var centerItemIndex = 1
    var centerItemOffset = 0
    var listRefreshing = false

    var fetchingInProgress by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)

    /**
     * Set by loadPostAndComments and cleared by reset; didInitialFetch also requires the post to
     * still be cached.
     */
    private var _didInitialFetch = false
    /**
     * Current comment page, counted from 1. It counts down from the last page toward 0, and 0
     * means no older page is left.
     */
    private var page = 0
    private var perPage = 50

    fun didInitialFetch(): Boolean {
        return _didInitialFetch && SYCache.shared.getPost(postId) != null
    }

    // Number of comment pages, counting a partially filled last page
    private fun getLastCommentPage(post: Post): Int {
        // For 120 comments and perPage 50 this is 2 + 1 = 3; for 100 comments it is exactly 2.
        val page = post.numOfComments.value / perPage + if (post.numOfComments.value % perPage == 0) 0 else 1
        return page
    }

    /**
     * Allows deletion for an admin of the post's team, for the comment's author, or for the post's
     * author only when the post has no team.
     */
    fun canDeleteComment(comment: Comment): Boolean {
        val teamId = this.post?.team?.id
        val isGroup = teamId != null
        val group = if (teamId != null) {
            // The cached team is preferred over the copy embedded in the post.
            SYCache.shared.getTeam(teamId) ?: this.post?.team
        } else {
            null
        }
        val canAdminPost = group?.isAdmin ?: false

        val currentUser = Session.shared.currentUser
        // Both checks require a signed-in user, so two null user ids never count as a match.
        val isCurrentUserComment = currentUser?.userId != null && comment.createdBy?.userId == currentUser?.userId
        val isCurrentUserPost = currentUser?.userId != null && this.post?.createdBy?.userId == currentUser?.userId

        return canAdminPost || isCurrentUserComment || (isCurrentUserPost && !isGroup)
    }

    fun canPostComment(): Boolean {
        // Empty text, or any fetch or post in progress, disables posting.
        return commentInputConf.inputText.value.annotatedString.length > 0 && !fetchingInProgress
    }

    fun canReportUser(user: User): Boolean {
        val userId = Session.shared.currentUser?.userId
        // Reporting is ruled out when nobody is signed in or when the user is the current user.
        return userId != null && user.userId != userId
    }

    suspend fun deleteComment(comment: Comment): Error? {
        return try {
            val error = CommentService.shared.deleteComment(comment)
            if (error == null) {
                // On success the comment is removed locally by id and the count is lowered, so
                // canLoadMoreComment's comparison stays consistent.
                comments.removeAll { it.id == comment.id }
                post?.numOfComments?.let { it.intValue -= 1 }
            }
            error
        } catch (error: Exception) {
            print(error.message)
            // Exceptions are turned into an Error, so callers only need to check the return value.
            Error(error)
        }
    }

    suspend fun fetchMoreComments(refresh: Boolean = false): Error? {
        // A second call while one is running is ignored and reports no error.
        if (fetchingInProgress) return null
        val post = this.post ?: return Error("Post Not Found")
        errorMessage = null

        if (refresh) {
            canLoadMoreComment = false
            // A refresh restarts at the last page, for example page 3 for 120 comments.
            page = getLastCommentPage(post)
            comments.clear()
        } else {
            // Loading more steps one page back; from page 1 it reaches 0, which ends paging
            // without a request.
            page--
            if (page == 0) {
                canLoadMoreComment = false
                return null
            }
        }

        fetchingInProgress = true
        try {
            val result = CommentService.shared.fetchComments(postId = this.postId, perPage = this.perPage, page = this.page)
            // Prepending keeps the pages loaded earlier below the older ones.
            comments.addAll(0, result)
            // For example, with 120 comments and 20 loaded from page 3, 20 < 120, so more can be
            // loaded.
            canLoadMoreComment = comments.size < post.numOfComments.value
            fetchingInProgress = false
            return null
        } catch (error: Exception) {
            Log.e("SinglePostViewModel", error.localizedMessage ?: "Unknown error")
            fetchingInProgress = false
            return Error(error)
        }
    }

    fun isLast(commentId: String): Boolean {
        // An empty list never matches.
        val comment = comments.lastOrNull() ?: return false
        return comment.id == commentId
    }

    suspend fun loadPost(refresh: Boolean = false): PostCardViewModel? {
        var post = SYCache.shared.getPost(postId)
        // The cache answers unless the caller forces a refresh; a fetched post replaces the cached
        // one.
        if (post == null || refresh) {
            try {
                FeedService.shared.fetchPost(this.postId)?.let {
                    post = it
                    SYCache.shared.setPost(it)
                }
            } catch (error: Exception) {
                Log.e("SinglePostViewModel", error.localizedMessage ?: "Unknown error")
                // A failed fetch returns null without setting errorMessage, unlike the
                // missing-post case below.
                return null
            }
        }

        if (post != null) {
            // The card model comes from the registered SYSinglePostModule; if none is found or it
            // has another type, the result is null.
            val module = SYModuleManager.shared.findModule("SYSinglePostModule")
            val singePostModule = module as? SYSinglePostModule
            return singePostModule?.postCardViewModel(post!!)
        } else {
            // A post that is neither cached nor returned by the service is shown as deleted
            // through errorMessage.
            errorMessage = String.format(
                LocalizationService.shared.getStringByLocal(
                    context = CoreSDK.appContext!!,
                    res = AppResources.string.alert_post_delete
                )!!
            )
            return null
        }
    }

    suspend fun loadPostAndComments(): Error? {
        if(!_didInitialFetch) {
            _didInitialFetch = true
        }

        return try {
            // A missing post ends here with no Error; the reason, if any, is in errorMessage.
            val post = loadPost() ?: return null
            this.postCardVM = post
            this.post = post.post
            comments.clear()
            // Runs only after post is set, since fetchMoreComments needs it for the page count.
            fetchMoreComments(true)
        } catch (error: Exception) {
            Log.e("SinglePostViewModel", error.localizedMessage ?: "Unknown error")
            Error(error)
        }
    }

    fun onViewAppear() {
        val post = this.post ?: return
        // Every registered module that implements SYFeedEventDelegate is told the post appeared.
        SYModuleManager.shared.modules.filterIsInstance<SYFeedEventDelegate>().forEach {
            (it as? SYFeedEventDelegate)?.onViewAppear(post)
        }

        // track
        val team = post.team
        // Posts with a team are tracked as group or team posts with the team's analytics info.
        // Other posts are tracked as the user's own or a friend's post, and nothing is tracked
        // when nobody is signed in.
        if (team?.id != null) {
            val logEventType = if (team.teamType == Team.TeamType.group) {
                "groupPost"
            } else {
                "teamPost"
            }
            SYTrack.shared.trackScreen(logEventType, team.analyticsInfo)
        } else {
            val currentUser = Session.shared.currentUser ?: return
            val logEventType = if (this.post?.createdBy?.userId == currentUser.userId) {
                "myPost"
            } else {
                "friendPost"
            }
            SYTrack.shared.trackScreen(logEventType, null)
        }
    }

    suspend fun postComment(strComment: String): Error? {
        // Shares the fetchingInProgress guard with comment fetching; the finally block clears it
        // on every path.
        if (fetchingInProgress) return null
        fetchingInProgress = true
        try {
            val comment = CommentService.shared.postComment(postId = postId, message = strComment)
            // A null comment leaves the input and the list untouched and still returns no error.
            if (comment != null) {
                updateTextFieldValue(commentInputConf.inputText, "")
                comments.add(comment)
                val numOfComments = this.post?.numOfComments
                if (numOfComments != null) {
                    // Raising the count keeps canLoadMoreComment's size comparison in step with
                    // the appended comment.
                    numOfComments.value = (this.post?.numOfComments?.value ?: 0) + 1
                }
            }
            return null
        } catch (error: Exception) {
            Log.e("SinglePostViewModel", error.localizedMessage ?: "Unknown error")
            return Error(error)
        } finally {
            fetchingInProgress = false
        }

    }

    fun pullDownRefresh() {
        listRefreshing = true
        comments.clear()
        // Runs on Dispatchers.IO. If the post cannot be reloaded, the current post is kept and its
        // comments are fetched again.
        viewModelScope.launch(Dispatchers.IO) {
            loadPost(true)?.let {
                this@SinglePostViewModel.postCardVM = it
                this@SinglePostViewModel.post = it.post
            }
            fetchMoreComments(true)
            listRefreshing = false
        }
    }

    /**
     * page and post are left as they are; the next refreshing fetch recomputes page from the post.
     */
    fun reset() {
        _didInitialFetch = false
        comments.clear()
        canLoadMoreComment = false
        listRefreshing = false
    }

    fun handleDeleteComment(comment: Comment) {
        viewModelScope.launch {
            if (deleteComment(comment) == null) {
                // The toast appears only when deleteComment returns no error.
                Toast.makeText(CoreSDK.appContext, "Comment has been removed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reports the comment's author once the report view hands back the user's message.
     */
    fun reportUser(userId: String, postId: String) {
        ReportUserViewHelper.shared.open { message ->
            viewModelScope.launch {
                // The confirmation toast is shown only when createComplaint returns null. Here
                // postId is the parameter, not the view model's field.
                if (UserService.shared.createComplaint(userId, message, null, postId) == null) {
                    Toast.makeText(CoreSDK.appContext, "Report has been submitted to the administrator. Thank you!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun updateInputComment(comment: String) {
        // Each call schedules its own write after 500 ms on the main thread. Earlier calls are not
        // cancelled, so every value is written in turn.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            inputComment = comment
        }
    }
}
