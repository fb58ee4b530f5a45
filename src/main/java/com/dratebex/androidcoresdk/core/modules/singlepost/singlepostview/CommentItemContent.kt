/*
 * Renders one comment row of a lazy list from a shared item list and connects its callbacks to the
 * view model. URL touches go to the post-card event handler. Delete and report actions run in the
 * view model's coroutine scope. A trailing element is emitted after the row unless the view model
 * says this comment is the last.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import app.ui.lambda.e4_2
import app.ui.lambda.y5_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.F_2
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Comment
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser.ReportUserViewHelper
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.core.service.User.UserService
import h5.L_2
import kotlinx.coroutines.launch

class CommentItemContent(
    private val items: List<Any>,
    private val vm: SinglePostViewModel,
    private val navController: L_2,
    private val post: Post
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the index points at anything but a Comment, so the
        // caller must route only comment indices here.
        val comment = items[index] as Comment
        CommentListItem(
            vm = vm,
            comment = comment,
            onTouch = { type, _, ur ->
                if (type == CommentTouchEvent.Url) {
                    // Only Url touches are forwarded, with the touched value as params; every
                    // other touch type is ignored.
                    vm.postCardEventHandler.handleEvent(
                        controller = navController,
                        event = SYPostCardEvent.evtUrl,
                        post = post,
                        params = ur
                    )
                }
            },
            onDeleteHandler = { comment ->
                vm.viewModelScope.launch {

                    val error = vm.deleteComment(comment)
                    // A null result counts as success; when an error is returned, nothing is
                    // shown.
                    if (error == null) {
                        F_2.u(SYApplication.Companion, "Comment has been removed", 0)
                    }
                }
            },
            onReportHandler = { userId, postId ->
                ReportUserViewHelper.shared.open { message ->
                    vm.viewModelScope.launch {
                        // Runs only after the report view hands back a message, sending the user
                        // id and post id given to the report handler, with null as the third
                        // argument.
                        val error = UserService.shared.createComplaint(
                            userId,
                            message,
                            null,
                            postId
                        )
                        if (error == null) {
                            F_2.u(SYApplication.Companion, "Report has been submitted to the administrator. Thank you!", 0)
                        }
                    }
                }
            }
        )

        // Divider between comments, omitted after the last one
        if (!vm.isLast(comment.id!!)) {
            e4_2.a(0.0f, 0, 3, F_2.y(y5_2.a, currentComposer, 0), currentComposer, null)
        }
    }
}
