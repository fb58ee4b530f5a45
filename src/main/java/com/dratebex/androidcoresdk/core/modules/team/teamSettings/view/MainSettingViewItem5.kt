/*
 * Renders the MoreTeamSettingsMenuItem entry of the team settings list. It hands that entry the
 * team-settings navigation controller and the view model, and draws a divider below it.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.modules.calendar.getDividerPrimaryColor

private class MainSettingViewItem5(
    private val teamSettingNavController: NavHostController,
    private val vm: TeamSettingsViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        MoreTeamSettingsMenuItem(
            teamSettingNavController = teamSettingNavController,
            vm = vm
        )

        Divider(
            color = MaterialTheme.getDividerPrimaryColor()
        )
    }
}
