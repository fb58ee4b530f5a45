package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.navigation.NavHostController as L_2

/**
 * Close handler whose only step is one call on the settings nav controller.
 */
class AddMemberCloseAction(private val teamSettingNavController: L_2) : () -> Unit {
    override fun invoke() {
        teamSettingNavController.navigateUp()
    }
}
