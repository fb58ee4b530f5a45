/*
 * Supplies top app bar actions that show only a save button, passing the held TeamEditViewModel
 * and navigation controller to it unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavHostController

class TeamEditViewBarActions(
    private val vm: TeamEditViewModel,
    private val navController: NavHostController
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        TeamEditSaveButton(vm, navController)
    }
}
