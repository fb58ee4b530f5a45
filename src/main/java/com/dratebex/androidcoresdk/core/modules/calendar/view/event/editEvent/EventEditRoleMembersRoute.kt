/*
 * Shows a team member picker limited to one role, read from the back stack entry's "role"
 * argument, under a centered "Choose Members" top bar on the event controller.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent.SelectableTeamMemberList
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

internal class EventEditRoleMembersRoute(
    private val eventNavController: NavHostController,
    private val vm: EventEditViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backstackEntry: NavBackStackEntry) {
        NavigationService.shared.customTopAppBar(
            appBarActions = null,
            centerAligned = true,
            showBackButton = true,
            title = "Choose Members",
            navController = eventNavController
        )
        // If the role argument is missing or teamMemberVM is null, only the top bar appears.
        backstackEntry.arguments?.getString("role")?.let { role ->
            vm.teamMemberVM?.let { SelectableTeamMemberList(role = role, vm = it) }
        }
    }
}
