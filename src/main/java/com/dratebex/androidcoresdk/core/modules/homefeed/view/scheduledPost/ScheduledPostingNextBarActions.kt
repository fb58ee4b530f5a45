/*
 * Supplies the top app bar action for scheduled-post editing: a Next button that navigates to the
 * "select" route. It asks the view model for the posting view model being edited, and when that is
 * null no button is drawn. Otherwise the button's enabled state and its text colour both follow
 * that form's validity.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

class ScheduledPostingNextBarActions(val vm: ScheduledPostsViewModel, val navController: NavHostController): TopAppBarActions {
    @Composable
    override fun Actions() {
        ScheduledPostingNextButton(vm, navController)
    }

    @Composable
    fun ScheduledPostingNextButton(vm: ScheduledPostsViewModel, navController: NavHostController) {
        vm.postingVMForEditing()?.let {
            TextButton(enabled = it.isFormValid(), onClick = {
                navController.navigate("select")
            }) {
                // A disabled button gets the disabled text colour, so the label's look matches
                // whether tapping it can navigate.
                val style = if (it.isFormValid()) {
                    SYTextStyle.syTextStylePlainTextLinkLarge()
                } else {
                    SYTextStyle.syTextStylePlainTextLinkLarge(
                        MaterialTheme.getCustomColorScheme().text.disabled
                    )
                }
                Text(text = "Next", style = style)
            }
        }
    }
}
