/*
 * Composes the more-settings screen for team settings: a top app bar whose title names the kind of
 * team, then the more-settings view.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController

@Composable
fun moreSettingsRoute(
    vm: TeamSettingsViewModel,
    teamSettingNavController: NavHostController,
    parentNavController: NavHostController
) {
        // A teamType of team gives "More Team Settings"; any other type, or a null selectedTeam,
        // gives "More Group Settings".
        NavigationService.shared.customTopAppBar(
            null, true, true,
            title = "More ${
                if (vm.selectedTeam?.teamType == Team.TeamType.team) {
                    "Team"
                } else {
                    "Group"
                }
            } Settings",
            navController = teamSettingNavController
        )
        // Gets the parent controller, while the app bar above uses the team settings controller.
        MoreTeamSettingsView(vm, parentNavController)
    }
