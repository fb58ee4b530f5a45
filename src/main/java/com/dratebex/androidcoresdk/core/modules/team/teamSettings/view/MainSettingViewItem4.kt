/*
 * Renders the leave-team entry of the team settings list by delegating to LeaveTeamMenuItem with
 * the view model and the parent navigation controller, then draws a divider below it.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.modules.calendar.getDividerPrimaryColor

private class MainSettingViewItem4(
    private val vm: TeamSettingsViewModel,
    private val parentNavController: NavController
) {
    @Composable
    fun LazyItemScope.Content() {
        // Receives the parent controller, not the nested team-settings one.
        LeaveTeamMenuItem(
            vm = vm,
            navController = parentNavController
        )

        Divider(
            color = MaterialTheme.getDividerPrimaryColor()
        )
    }
}
