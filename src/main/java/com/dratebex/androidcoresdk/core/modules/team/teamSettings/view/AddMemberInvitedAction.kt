package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import com.dratebex.androidcoresdk.core.foundation.Team

import h5.L_2
import h5.x_2

/**
 * Returns to the "teamSetting" route first, then confirms the invite for this team.
 */
class AddMemberInvitedAction(private val teamSettingNavController: L_2, private val team: Team) : () -> Unit {
    override fun invoke() {
        x_2.h(teamSettingNavController, "teamSetting", false)
        confirmInvited(team)
    }
}
