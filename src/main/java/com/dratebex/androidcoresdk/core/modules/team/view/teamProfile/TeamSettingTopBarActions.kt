/*
 * Supplies the team screen's top-bar action, rendering the team setting button for teamId and
 * passing the host controller through to it.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.TeamSettingButton

class TeamSettingTopBarActions(
    val teamId: String,
    val navController: NavHostController
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        TeamSettingButton(teamId, navController = navController)
    }

}
