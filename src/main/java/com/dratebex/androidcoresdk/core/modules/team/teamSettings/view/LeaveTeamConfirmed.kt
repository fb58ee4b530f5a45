/*
 * Leaves the team once the user confirms. The alert closes before leaveTeam runs, so a non-null
 * result, which counts as failure, only shows a toast.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.widget.Toast

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

import androidx.navigation.NavHostController

suspend fun leaveTeamConfirmed(vm: TeamSettingsViewModel, teamType: String, team: Team, navController: NavHostController) {
    AlertViewService.shared.close()
    val result = vm.leaveTeam()
    if (result != null) {
        Toast.makeText(SYApplication.shared.appContext, "Failed to leave the $teamType", Toast.LENGTH_SHORT).show()
        return
    }

    Toast.makeText(SYApplication.shared.appContext, "You left ${team.name.value}", Toast.LENGTH_SHORT).show()
    // The inclusive pop also removes the team/{id} destination itself, so the team screen goes
    // too.
    navController.popBackStack("team/${team.id}", true)
}
