/*
 * Adds an "Update" button to the top app bar that saves changes to the scheduled post being
 * edited. A click gets the editing PostingViewModel from ScheduledPostsViewModel. If the post's
 * scheduled time has already passed, it shows an alert instead of saving. Otherwise it runs
 * updateScheduledPost in a coroutine on the main dispatcher. When that returns no error, it marks
 * posting complete and goes back to the "list" destination.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.runtime.Composable
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.component.SYButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.setPostingComplete
import java.time.LocalDateTime

class ScheduledPostingUpdateBarActions(val vm: ScheduledPostsViewModel, val navController: NavController): TopAppBarActions {
    /**
     * This scope has its own Job and nothing in this class cancels it, so an update that has
     * started keeps running after the button leaves composition.
     */
    val customScope = CoroutineScope(Job())
    @Composable
    override fun Actions() {
        // Passes in the same view model and NavController that the constructor received.
        ScheduledPostingUpdateButton(vm, navController)
    }

    @Composable
    fun ScheduledPostingUpdateButton(vm: ScheduledPostsViewModel, navController: NavController) {
        Button(
            onClick = {
                vm.postingVMForEditing()?.let {
                    // If there is no editing view model, or the post has no scheduledDate, the
                    // click does nothing.
                    it.scheduledDate?.let { d ->
                        // A post whose scheduled time has passed was already sent
                        if (LocalDateTime.now().compareTo(d) > 0) {
                            showExpiredAlert()
                            // Returns from the onClick lambda, so no update is launched. For
                            // example, a post scheduled for 10:00 and clicked at 10:05 gives
                            // compareTo > 0, so only the alert is shown.
                            return@Button
                        }
                        customScope.launch(Dispatchers.Main) {
                            // Reads the editing view model again inside the coroutine. If it is
                            // null at this point, error is also null, so the success branch still
                            // runs and navigation still happens.
                            val error = vm.postingVMForEditing()?.updateScheduledPost()
                            error?.let {

                            } ?: run {
                                vm.postingVMForEditing()?.setPostingComplete(true)
                                // With inclusive false, this pops back to the "list" destination
                                // and keeps that destination on the stack.
                                navController.popBackStack("list", false)
                            }
                        }
                    }
                }

            },
            enabled = true
        ) {
            Text("Update", style = SYTextStyle.syTextStylePlainTextLinkLarge())
        }
    }

    /**
     * Opens through the shared AlertViewService singleton, and the Dismiss button closes it
     * through that same singleton.
     */
    fun showExpiredAlert() {
        val dialogConfiguration =
            SYAlertViewConfiguration(
                title = "POST SENT",
                message = "This post has been sent. To edit or delete, you can visit the home feed.",
                customContent = {
                    SYButton(
                        text = "Dismiss",
                        onClick = { AlertViewService.shared.close() },
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp).width(50.dp)
                    )
                },
            )
        AlertViewService.shared.open(conf = dialogConfiguration)
    }
}
