/*
 * Navigates to the route team/{teamId}/addMember, reading the view model's team id afresh at each
 * invocation.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import androidx.navigation.NavController

class NavigateToAddMember(
    private val navController: NavController,
    private val vm: TeamViewModel,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            "team/${vm.teamId}/addMember"
        )
    }
}
