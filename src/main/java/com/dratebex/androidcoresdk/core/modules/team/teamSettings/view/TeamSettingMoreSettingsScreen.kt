package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import h5.L_2
import h5.u_2

import w0.q_2

class TeamSettingMoreSettingsScreen(
    private val vm: TeamSettingsViewModel,
    private val teamSettingNavController: L_2,
    private val parentNavController: L_2
) {
    @Composable
    operator fun invoke(scope: q_2, entry: u_2) {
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
        // The view gets parentNavController, while teamSettingNavController here serves only the
        // top bar.
        MoreTeamSettingsView(this.vm, parentNavController)
    }
}
