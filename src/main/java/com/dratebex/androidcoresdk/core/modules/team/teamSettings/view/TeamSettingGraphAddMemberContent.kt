package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViewModel

import androidx.navigation.NavHostController as L_2

@Composable
fun addMemberRoute(vm: TeamSettingsViewModel, teamSettingNavController: L_2) {
    // Nothing renders without a selected team; the member view model is not remembered and is
    // rebuilt on each recomposition.
    val team = vm.selectedTeam ?: return
    TeamSettingsAddMemberView(AddTeamMemberViewModel(team), canSkip = false,
        onSentInvite = AddMemberInvitedAction(teamSettingNavController, team), onBack = AddMemberCloseAction(teamSettingNavController))
}
