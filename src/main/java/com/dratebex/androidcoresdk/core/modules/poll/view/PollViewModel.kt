/*
 * Holds the state and display rules for the poll attached to one post. At construction it reads
 * that post from SYCache, and every permission and ownership check uses that snapshot. Votes go
 * through FeedService on the IO dispatcher, and local vote state changes only when the service
 * returns a null error. updatePollCurrentUserVote restores an earlier vote by fetching results and
 * looking for the current user among the voters. The class also opens a one-button bottom sheet
 * for copying text.
 */
package com.dratebex.androidcoresdk.core.modules.poll.view

import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.PollOption
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.poll.PollExtension
import com.dratebex.androidcoresdk.core.modules.poll.SYPollPermission
import com.dratebex.androidcoresdk.core.modules.singlepost.SYSinglePostModule
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.utils.SYMoment
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PollViewModel(val pollExtension: PollExtension) : ViewModel() {
    var selectedOption: PollOption? = null
    /**
     * Compose state, so composables that read it recompose when a vote is set, restored or
     * removed.
     */
    var didYouVote by mutableStateOf(false)
    var didPollUpdate: Boolean = false

    /**
     * Finds the option with the same id in pollExtension.poll and marks that object rather than
     * the one passed in, so the flag lands on the options the extension holds. If the id is null
     * or has no match, nothing changes.
     */
    private fun setCurrentUserVoted(optionSource: PollOption) {
        val idSource = optionSource.id ?: return
        val option =
            pollExtension.poll?.options?.firstOrNull { option -> option.id == idSource }
                ?: return

        option.currentUserVote.value = true
        this.didYouVote = true
        this.selectedOption = option
    }

    /**
     * Read once when the view model is built. It is null when the cache has no post for postId.
     */
    val post: Post? = SYCache.shared.getPost(this.pollExtension.postId)

    private fun canViewPollDetail(): Boolean {
        // With no cached post, detail viewing is allowed.
        val post = post ?: return true
        if (post.postType == "default") {
            return SYRoleService.shared.hasPermission(SYPollPermission.CAN_VIEW_DEFAULT_POST_POLL_DETAIL)
        }
        // Permission key is derived from the post type for non-default posts
        val permissionKey = "CAN_VIEW_${post.postType.uppercase()}_POST_POLL_DETAIL"
        // Example: postType "event" gives the key "CAN_VIEW_EVENT_POST_POLL_DETAIL".
        return SYRoleService.shared.hasPermission(permissionKey)
    }

    fun isPollEnded(): Boolean {
        // A poll with no expDate is treated as never ending.
        val pollDateExpDate = SYMoment.dateFromUTCString(this.pollExtension.poll?.expDate ?: return false)

        return ZonedDateTime.now().isAfter(pollDateExpDate)
    }

    fun isPollOwner(): Boolean {
        val post = post ?: return false

        return post.createdBy?.userId == Session.shared.currentUser?.userId
    }

    fun usePercentageFormat(): Boolean {
        // When poll details are denied, results are shown as percentages instead.
        return !canViewPollDetail()
    }

    fun shouldShowResults(): Boolean {
        return isPollEnded() || isPollOwner();
    }

    /**
     * Requires the detail permission and, in addition, either ownership or an ended poll.
     */
    fun canViewVoterList(): Boolean {
        val canViewPollDetail = canViewPollDetail();

        if (!canViewPollDetail) {
            return false;
        }

        return isPollOwner() || isPollEnded();
    }

    fun removeVote(option: PollOption) {
        // Failures are only printed, and the vote stays marked locally unless the service reports
        // no error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val error =
                    FeedService.shared.removeVote(pollExtension.postId);
                if (error == null) {
                    option.currentUserVote.value = false;
                    didYouVote = false;
                }
            } catch (err: Exception) {
                print(err.message.toString())
            }
        };
    }

    /**
     * selectedOption is set only after a successful vote. removeVote does not clear it.
     */
    fun setVote(option: PollOption) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                this@PollViewModel.post
                val error =
                    FeedService.shared.setVote(
                        pollExtension.postId,
                        option,
                    )
                if (error == null) {
                    option.currentUserVote.value = true;
                    didYouVote = true;
                    selectedOption = option;
                }
            } catch (err: Exception) {
                print(err.message.toString())
            }

        }

    }

    /**
     * Suspends in the caller's scope. If the post, its id, the fetch or the current user is
     * missing, it returns without changing state.
     */
    suspend fun updatePollCurrentUserVote() {
        val post = post ?: return

        try {
            val postId = post.id ?: return

            // A failed fetch is ignored silently
            val options = try {
                FeedService.shared.fetchVoteResult(postId)
            } catch (e: Exception) {
                return
            }
            val currentUser = Session.shared.currentUser
            val currentUserId = currentUser?.userId ?: return

            // Stops at the first option whose voters include the current user, so only one option
            // is marked.
            for (option in options) {
                for (user in option.votes) {
                    if (user.id == currentUserId) {
                        this@PollViewModel.setCurrentUserVoted(option)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            print(e.message)
        }
    }

    /**
     * Computed on every access by looking up the single-post module by name. It is null if the
     * post is missing or the module is absent or of another type.
     */
    val postCardViewModel: PostCardViewModel?
        get() {
            val post = post ?: return null
            val module =
                SYModuleManager.shared.findModule("SYSinglePostModule") as? SYSinglePostModule
                    ?: return null

            return module.postCardViewModel(post)
        }

    fun copyTextBottomSheet(text: String) {
        // If no clip manager is available, the action returns without copying or showing the
        // toast.
        val optionButton = SYActionButton(
            menuLabel = "Copy text", action = {
                val clipComponent = SYApplication.shared.clipManager;
                if (clipComponent == null) {
                    return@SYActionButton
                }

                val clipData = AnnotatedString(text)
                clipComponent.setText(clipData)
                Toast.makeText(SYApplication.shared.appContext, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
            },
        );

        val optionButtonGroup: MutableList<SYActionButton> = emptyList<SYActionButton>().toMutableList();
        optionButtonGroup.add(optionButton);

        val configuration = SYBottomSheetConfiguration(
            titleText = "Option",
            buttons = optionButtonGroup,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet();
            }
        );

        BottomSheetService.shared.show(conf = configuration);
    }
}
