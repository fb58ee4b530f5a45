package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViewModel

import androidx.navigation.NavHostController

@Composable
fun addMemberRoute(vm: TeamSettingsViewModel, teamSettingNavController: NavHostController) {
    // Nothing renders without a selected team; the member view model is remembered per team and
    // kept across recompositions.
    val team = vm.selectedTeam ?: return
    val memberVm = remember(team) { AddTeamMemberViewModel(team) }
    TeamSettingsAddMemberView(memberVm, canSkip = false,
        onSentInvite = AddMemberInvitedAction(teamSettingNavController, team), onBack = AddMemberCloseAction(teamSettingNavController))
}
