package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.navigation.NavHostController as L_2

@Suppress("ktlint:standard:function-naming")
internal class TeamMemberMenuPopBack9(
    private val navController: L_2,
) : () -> Unit {
    /**
     * Takes no arguments and delegates each call to navController.f().
     */
    override fun invoke() {
        navController.f()
    }
}
