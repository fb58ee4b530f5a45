package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavHostController

/**
 * The top bar holds a single "Continue" button; tapping it navigates up on the navController given at
 * construction.
 */
class ScheduledListDoneBarActions(val navController: NavHostController): TopAppBarActions {

    @Composable
    override fun Actions() {
        ScheduledListDoneButton(navController)
    }

    @Composable
    fun ScheduledListDoneButton (navController: NavHostController) {
        // Button-style composable: onClick, modifier, enabled, then styling defaults and the content
        TextButton({
            navController.navigateUp()
        }, enabled = true) {
            Text(text = "Continue")
        }
    }
}
