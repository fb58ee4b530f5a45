/*
 * Callback run after an invite is sent: it returns to the team settings screen, then calls
 * confirmInvited with the team.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import com.dratebex.androidcoresdk.core.foundation.Team

import androidx.navigation.NavHostController

class AddMemberInvitedAction(private val teamSettingNavController: NavHostController, private val team: Team) : () -> Unit {
    override fun invoke() {
        teamSettingNavController.popBackStack("teamSetting", false)
        confirmInvited(team)
    }
}
