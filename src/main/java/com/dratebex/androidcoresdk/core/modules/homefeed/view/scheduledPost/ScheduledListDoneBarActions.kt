package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import app.ui.lambda.D0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import h5.L_2

/**
 * The top bar holds a single "Continue" button; tapping it calls f() on the navController given at
 * construction.
 */
class ScheduledListDoneBarActions(val navController: L_2): TopAppBarActions {

    @Composable
    override fun Actions() {
        ScheduledListDoneButton(navController)
    }

    @Composable
    fun ScheduledListDoneButton (navController: L_2) {
        // Button-style composable: onClick, modifier, enabled, then styling defaults and the content
        D0_2.c({
            navController.f()
        }, null, true, null, null, null, null, null, null) {
            Text(text = "Continue")
        }
    }
}
