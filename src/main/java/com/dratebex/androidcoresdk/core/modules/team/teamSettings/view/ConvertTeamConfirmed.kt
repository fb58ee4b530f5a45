package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.widget.Toast

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/**
 * toType "Group" converts a team to a group, and any other value converts back; successMessage is the
 * toast text on success.
 */
suspend fun convertTeamTypeConfirmed(toType: String, vm: TeamSettingsViewModel, successMessage: String) {
    var message: String? = successMessage
    if (toType == "Group") {
        val error = vm.convertTeamToGroup()
        // On failure in either branch the alert stays open and message becomes the failure message.
        if (error != null) {
            message = "failed to convert"
            Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_SHORT).show()
            return
        }

        // The local type changes only after the conversion succeeds, and the admin menu is then
        // rebuilt for it.
        vm.selectedTeam?.teamType = Team.TeamType.group
        vm.buildAdminMenuItems()
        AlertViewService.shared.close()
        Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_SHORT).show()
        return
    }

    val error = vm.convertGroupToTeam()
    if (error == null) {
        vm.selectedTeam?.teamType = Team.TeamType.team
        vm.buildAdminMenuItems()
        AlertViewService.shared.close()
    } else {
        message = "failed to convert"
    }

    Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_SHORT).show()
}
