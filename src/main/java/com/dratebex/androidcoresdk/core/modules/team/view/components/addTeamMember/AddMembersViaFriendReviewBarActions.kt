/*
 * Fills a top app bar with AddTeamMemberFriendReviewButton and hands it the private view model and
 * NavHostController; both are vals, so they stay fixed after construction.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavHostController

class AddMembersViaFriendReviewBarActions(
    private val vm: AddTeamMemberViewModel,
    private val navController: NavHostController,
): TopAppBarActions
{
    @Composable
    override fun Actions()
    {
        AddTeamMemberFriendReviewButton(vm = vm, navController = navController)
    }
}
