package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import navigation.NavController
import navigation.navigate

/**
 * Reads vm.teamId on each call, so teamId "t1" gives route "team/t1/addMember".
 */
class NavigateToAddMember(
    private val navController: NavController,
    private val vm: TeamViewModel,
) : () -> Unit {
    override fun invoke() {
        navigate(
            navController,
            "team/${vm.teamId}/addMember"
        )
    }
}
