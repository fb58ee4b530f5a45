/*
 * Fills a top app bar with AddTeamMemberEmailReviewButton and hands it the view model and
 * NavHostController held here; both are private vals, so they stay fixed after construction.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavHostController

class AddMembersViaEmailReviewBarActions(
    private val vm: AddTeamMemberViewModel,
    private val navController: NavHostController,
): TopAppBarActions
{
    @Composable
    override fun Actions()
    {
        AddTeamMemberEmailReviewButton(model = vm, navController = navController)
    }
}
