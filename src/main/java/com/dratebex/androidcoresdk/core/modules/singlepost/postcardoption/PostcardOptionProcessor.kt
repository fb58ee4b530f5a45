/*
 * Builds the options sheet for one post card and carries out the option the user picks. At
 * construction the processor reads the post and feed owner from the card view model, then looks up
 * the post's team through the team module. From these it works out permission flags, and
 * generateActions turns them into buttons. run() shows the sheet. Most handlers then open a
 * confirmation or editor alert through AlertViewService, call the feed or card view model once the
 * user confirms, and close the alert from that call's completion.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser.ReportUserViewHelper
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.sypost.view.postEditor.PostEditViewModel
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import kotlinx.coroutines.launch

class PostcardOptionProcessor (
    private val postCardVM: PostCardViewModel,
    private val feedVM: FeedViewModel,
    private val didPostDelete: ((String) -> Unit)? = null
) {

    /**
     * The flags below are read from this post once, when the processor is created, so later
     * permission changes need a new processor.
     */
    val post = postCardVM.post

    /**
     * This compares with ==, so when both the creator id and the signed-in user id are null, the
     * post counts as the current user's.
     */
    val isCurrentUser = post.createdBy?.userId == Session.shared.currentUser?.userId
    val canEdit = post.canEdit ?: false
    val canDelete = post.canDelete ?: false
    /**
     * A missing feed owner, or one with no hide setting, allows hiding.
     */
    val canHide = postCardVM.feedOwner?.canHidePost ?: true
    /**
     * This is non-null only when the feed belongs to a Team, and only then can the pin option
     * appear.
     */
    val feedOwnerTeam: Team? = postCardVM.feedOwner?.owner as? Team

    var team: Team? = null
    var isTeamAdmin = false

    /**
     * The team must be resolved before isTeamAdmin is set. If the team module is not registered,
     * the post has no team id, or the team is not found, team stays null and isTeamAdmin is false.
     */
    init {
        post.team?.id?.let {
            (SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule)?.findTeam(teamId = it)?.let { team ->
                this.team = team
            }
        }
        isTeamAdmin = team?.isAdmin ?: false
    }

    /**
     * Buttons are added in a fixed order. For example, a team admin viewing someone else's post in
     * a team feed gets the comment toggle, pin and delete, but not hide or report. A viewer who is
     * neither author nor admin, with canHide true and canDelete false, gets only hide and report.
     */
    private fun generateActions(): List<SYActionButton> {
        val actions = mutableListOf<SYActionButton>()

        if (isCurrentUser && canEdit)
            actions.add(SYActionButton("Edit Post", this::editPost))
        if (isCurrentUser || isTeamAdmin) {
            val enableCommentsLabel = if (post.allowComments) "Disable Comments" else "Enable Comments"
            actions.add(SYActionButton(enableCommentsLabel, this::enableComments))
        }
        if (feedOwnerTeam != null && isTeamAdmin) {
            val teamName = if (team?.teamType == Team.TeamType.team) "Team" else "Group"
            val pinLabel = if (post.isPinned == true) {
                "Unpin from $teamName page"
            } else {
                "Pin to $teamName Page"
            }
            actions.add(SYActionButton(pinLabel, this::pinToFeed))
        }
        if (isCurrentUser || isTeamAdmin || canDelete)
            // The lambda forwards the deleted id to the constructor callback, and does nothing
            // further when that callback is null.
            actions.add(SYActionButton("Delete This Post", { deletePost { didPostDelete?.invoke(it) } }, isDestructive = true))
        if (!isCurrentUser && !isTeamAdmin && canHide)
            actions.add(SYActionButton("Hide The Post", this::hidePost))
        if (!isCurrentUser && !isTeamAdmin)
            actions.add(SYActionButton("Report User", this::reportUser))

        return actions
    }

    /**
     * If the post has no id, confirming does nothing and the alert stays open.
     */
    fun deletePost(didPostDelete: (String) -> Unit) {
        val alert = SYAlertViewConfiguration(
            title = "DELETE?",
            message = "Are you sure you want to delete this post?",
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Delete",
            secondaryButtonHandler = { AlertViewService.shared.close() },
            primaryButtonHandler = {
                post.id?.let { postId ->
                    feedVM.deletePost(postId, null) {
                        // This runs only in deleteCompletion. Dropping the id from the data source
                        // removes the card from the feed, and the alert is closed before the
                        // caller is told.
                        feedVM.dataSource.items.remove(postId)
                        AlertViewService.shared.close()
                        didPostDelete(postId)
                    }
                }
            }
        )

        AlertViewService.shared.open(alert)
    }

    fun editPost() {
        // The editor view model starts from this post, and the text field below is bound to its
        // configuration, so Save reads what was typed.
        val posteditVM = PostEditViewModel(post)

        val alert = SYAlertViewConfiguration(
            title = "EDIT POST",
            customContent = @Composable {
                SYTextField(
                    conf = posteditVM.textViewConfiguration,
                    { },
                    maxCharacters = 10000,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                )
            },
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Save",
            secondaryButtonHandler = { AlertViewService.shared.close() },
            primaryButtonHandler = {
                if (!posteditVM.isFormValid()) {
                    // An invalid form only shows a toast and returns from the button handler,
                    // leaving the editor open.
                    Toast.makeText(SYApplication.shared.appContext, "Post cannot be empty", Toast.LENGTH_SHORT).show()
                    return@SYAlertViewConfiguration
                }

                val text = posteditVM.textViewConfiguration.inputText.value.text

                post.id?.let {
                    postCardVM.viewModelScope.launch {
                        // A non-null result from updatePost returns early and keeps the editor
                        // open. Only a null result closes it.
                        postCardVM.updatePost(text)?.let {
                            return@launch
                        }
                        AlertViewService.shared.close()
                    }
                }
            }
        )

        AlertViewService.shared.open(alert)
    }

    /**
     * Toggles without a confirmation. The new value is taken from allowComments before the
     * request, and the completion applies that same value to the feed locally.
     */
    fun enableComments() {
        post.id?.let { postId ->
            val toEnable = !post.allowComments
            feedVM.enableComment(postId, toEnable) {
                feedVM.enableCommentsFrom(postId, toEnable)
            }
        }
    }

    fun hidePost() {
        val alert = SYAlertViewConfiguration(
            title = "HIDE?",
            message = "Are you sure you want to hide this post?",
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Hide",
            secondaryButtonHandler = { AlertViewService.shared.close() },
            primaryButtonHandler = {
                post.id?.let { postId ->
                    feedVM.hidePost(postId) { error ->
                        error?.let {
                            // This returns from the completion callback, so an error leaves the
                            // hide alert open.
                            return@hidePost
                        }

                        AlertViewService.shared.close()
                    }
                }
            }
        )

        AlertViewService.shared.open(alert)
    }

    fun pinToFeed() {
        val teamName = if (team?.teamType == Team.TeamType.team) "Team" else "Group"

        // The pin state is captured when the alert is built, and confirming sends its opposite.
        val isPinned = post.isPinned ?: false
        val actionName = if (isPinned) "UNPIN FROM ${teamName.uppercase()}" else "PIN TO ${teamName.uppercase()}"

        val body = if (isPinned) {
            "This post will no longer appear at the top of your $teamName page"
        } else {
            "This post will appear at the top of your $teamName page and will replace any previously pinned post"
        }

        val alert = SYAlertViewConfiguration(
            title = actionName,
            message = body,
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = if (isPinned) "Unpin Post" else "Pin Post",
            secondaryButtonHandler = { AlertViewService.shared.close() },
            primaryButtonHandler = {
                post.id?.let { postId ->
                    feedVM.setPostPin(postId, !isPinned) {
                        // The whole feed is refetched so its order reflects the new pin, including
                        // any post it replaced.
                        feedVM.fetchFeed(refresh = true, completion = { })
                        AlertViewService.shared.close()
                    }
                }
            }
        )

        AlertViewService.shared.open(alert)
    }

    fun reportUser() {
        // The helper collects the report text. A non-null result from reportUser ends quietly,
        // while a null result shows the thank-you toast.
        ReportUserViewHelper.shared.open { text ->
            postCardVM.viewModelScope.launch {
                postCardVM.reportUser(text)?.let {
                    return@launch
                }

                Toast.makeText(SYApplication.shared.appContext, "Report has been submitted to the administrator. Thank you!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Actions are regenerated on every call, so the comment toggle label follows the current
     * allowComments value.
     */
    fun run() {
        val configuration = SYBottomSheetConfiguration(
            titleText = "Post",
            buttons = generateActions(),
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        )

        // Dismissing the sheet closes the most recent sheet.
        BottomSheetService.shared.show(configuration)
    }

}
