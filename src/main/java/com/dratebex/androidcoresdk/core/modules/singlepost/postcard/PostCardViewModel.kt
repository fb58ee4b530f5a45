/*
 * Holds one post card's state and actions. Creating the view model starts fetching link previews
 * for URLs in the message. Likes are applied at once and rolled back if the service returns an
 * error. Approve, reject, edit and report go through the services, and each returns null on
 * success or an Error. A single-button sheet copies text to the clipboard.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.SYStaticApi
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedOwner
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.utils.SYURLDetector
import com.dratebex.androidcoresdk.utils.isValidEmail
import com.dratebex.androidcoresdk.utils.isValidPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State and actions of one post card. feedOwner is set when the card shows in a team's or a
 * user's feed.
 */
class PostCardViewModel(val post: Post, val feedOwner: FeedOwner? = null) : ViewModel() {
    /**
     * Link previews of the URLs in the message, in the order their fetches finish.
     */
    val metadataItems = SnapshotStateList<SYMetadata>()

    /**
     * False when the post has no extensions, since any() over an empty list is false.
     */
    val hasCustomMediaView: Boolean
        get() = post.extensions.any { it.hasCustomMediaView() }

    init {
        // Runs at construction, so every card starts fetching previews as soon as its view model
        // exists. The work runs in viewModelScope and stops when the view model is cleared.
        findUrls()
    }

    private fun findUrls() {
        val message = post.message.value
        // An empty message launches no coroutine at all.
        if (message.isEmpty()) return
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Each detected entry is a pair whose first element is the URL text. Entries that
                // are phone numbers or emails are dropped. Each remaining URL is fetched
                // concurrently, and awaitAll waits for every fetch. A null from detectURLs ends
                // the chain with no fetches.
                SYURLDetector.detectURLs(message)?.map { it.first }
                    ?.filter { !it.isValidPhoneNumber() && !it.isValidEmail() }
                    ?.map { url ->
                        async {
                            // A null result adds nothing. requestedUrl records the detected URL
                            // that was asked for.
                            SYStaticApi.getMetadata(url)?.let { metadata ->
                                metadata.requestedUrl = url
                                // Appends are switched to the single main thread, so parallel
                                // fetches never add at the same moment.
                                withContext(Dispatchers.Main) { metadataItems.add(metadata) }
                            }
                        }
                    }?.awaitAll()
            } catch (e: Exception) {
                // A failure is only logged, and previews already added stay in the list.
                Log.e("PostCardViewModel", "Error fetching metadata: ${e.message}")
            }
        }
    }

    fun canCreateComment(): Boolean {
        // With no extensions, all() is true, so only allowComments decides.
        return post.allowComments && post.extensions.all { it.postSupportComment() }
    }

    /**
     * Likes the post, or takes the like back. The count changes at once and is restored when the
     * server refuses.
     */
    fun setLike() {
        // A custom handler replaces the default entirely: no local state changes and no service
        // call.
        post.customLikeTapHandler()?.let {
            it()
            return
        }
        val postId = post.id ?: return
        // Example: liked false with 4 likes becomes liked true with 5. If the server refuses, it
        // goes back to false with 4.
        val like = !post.liked.value
        post.liked.value = like
        post.likes.intValue += if (like) 1 else -1
        viewModelScope.launch {
            val error = if (like) FeedService.shared.setLike(postId) else FeedService.shared.setLikeDelete(postId)
            if (error != null) {
                post.liked.value = !like
                post.likes.intValue += if (like) -1 else 1
            }
        }
    }

    suspend fun onApprove(): Error? {
        val postId = post.id ?: return Error("Post Not Found")
        // isPending is cleared only after the server accepts the approval. The team id is null for
        // a post without a team.
        val error = FeedService.shared.approvePost(postId, post.team?.id)
        if (error == null) {
            post.isPending = false
        }
        return error
    }

    suspend fun onReject(): Error? {
        // Rejecting deletes the post. A missing id returns an error without calling the service.
        return FeedService.shared.deletePost(post.id ?: return Error("Post Not Found"))
    }

    /**
     * Null when the post's text was saved.
     */
    suspend fun updatePost(text: String): Error? {
        val postId = post.id ?: return Error("Post Not Found")
        return try {
            // When the service returns an updated post, it is applied to this Post. A null return
            // still counts as success. Any exception becomes an Error with its localized message.
            FeedService.shared.updatePost(text, postId, post.color)?.let { post.update(it) }
            null
        } catch (e: Exception) {
            Error(e.localizedMessage)
        }
    }

    /**
     * Reports the post's author, with the user's text as the reason.
     */
    suspend fun reportUser(text: String): Error? {
        // The author is checked before the post id, so a post missing both reports "User Not
        // Found".
        val userId = post.createdBy?.userId ?: return Error("User Not Found")
        val postId = post.id ?: return Error("Post Not Found")
        return UserService.shared.createComplaint(userId, text, null, postId)
    }

    /**
     * When the clipboard manager is null, the Copy text action does nothing and shows no toast.
     * Dismissing the sheet closes the last sheet shown.
     */
    fun copyTextBottomSheet(text: String) {
        val optionButton = SYActionButton(
            menuLabel = "Copy text", action = {
                val clipComponent = SYApplication.shared.clipManager ?: return@SYActionButton
                clipComponent.setText(AnnotatedString(text))
                Toast.makeText(SYApplication.shared.appContext, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
            },
        )

        val configuration = SYBottomSheetConfiguration(
            titleText = "Option",
            buttons = mutableListOf(optionButton),
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )

        BottomSheetService.shared.show(configuration)
    }
}
