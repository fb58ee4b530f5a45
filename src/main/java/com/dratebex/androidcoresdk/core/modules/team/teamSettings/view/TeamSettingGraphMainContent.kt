/*
 * Main team settings screen: it sets a top bar with no actions, titled by team type, then shows
 * MainSettingView with both nav controllers.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

import androidx.compose.animation.AnimatedContentScope

@Composable
fun AnimatedContentScope.TeamSettingGraphMainContent(vm: TeamSettingsViewModel, parentNavController: NavHostController, teamSettingNavController: NavHostController, backStackEntry: NavBackStackEntry) {
    // A null selected team also gives false, so the title falls back to Group Settings.
    val isTeam = vm.selectedTeam?.teamType == Team.TeamType.team
    NavigationService.shared.customTopAppBar(null, true, true, title = if (isTeam) "Team Settings" else "Group Settings")
    MainSettingView(vm, parentNavController, teamSettingNavController)
}
