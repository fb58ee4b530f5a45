/*
 * Edit screen route: it needs a selected team, builds an edit view model, puts that model's bar
 * actions in the custom top bar, then shows the edit view.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController

@Composable
fun editRoute(vm: TeamSettingsViewModel, teamSettingNavController: NavHostController) {
    val data = vm.selectedTeam ?: return

    // Any type other than team, including group, titles the screen as Group.
    val typeName = if (data.teamType == Team.TeamType.team) "Team" else "Group"
    val vmEdit = remember { TeamEditViewModel(data) }
    NavigationService.shared.customTopAppBar(TeamEditViewBarActions(vmEdit, teamSettingNavController), true, true, title = "Edit $typeName Info", navController = teamSettingNavController)
    TeamEditView(vmEdit)
}
