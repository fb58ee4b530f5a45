/*
 * No-argument callback holding a navigation controller. Each invocation calls f on that controller
 * and returns nothing.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.navigation.NavHostController

@Suppress("ktlint:standard:function-naming")
internal class TeamMemberMenuPopBack9(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.f()
    }
}
