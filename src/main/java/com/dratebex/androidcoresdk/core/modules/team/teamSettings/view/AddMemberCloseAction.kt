/*
 * Wraps navigateUp on the team settings nav controller as a no-argument callback.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.navigation.NavHostController

class AddMemberCloseAction(private val teamSettingNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        teamSettingNavController.navigateUp()
    }
}
