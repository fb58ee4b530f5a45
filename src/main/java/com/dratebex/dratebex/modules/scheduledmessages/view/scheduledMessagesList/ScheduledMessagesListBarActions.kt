/*
 * Shows a top app bar action for the scheduled messages list: a text button labelled with the
 * screen title that navigates up one level when tapped.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

class ScheduledMessagesListBarActions(
    private val navController: NavHostController
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        TextButton(
            onClick = { navController.navigateUp() },
            enabled = true
        ) {
            Text(
                text = "Scheduled Messages",
                color = LocalTextStyle.current.color
            )
        }
    }
}
