/*
 * Shows the editor's member picker: a centered "Choose Members" top bar with no actions and a back
 * button on the event controller, then a selectable friend list bound to the view model's
 * teamMemberVM.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.core.modules.friend.view.SelectableFriendList
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

internal class EventEditMembersRoute(
    private val eventNavController: NavHostController,
    private val vm: EventEditViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        NavigationService.shared.customTopAppBar(
            appBarActions = null,
            centerAligned = true,
            showBackButton = true,
            title = "Choose Members",
            navController = eventNavController
        )
        // When teamMemberVM is null, only the top bar is drawn.
        vm.teamMemberVM?.let { SelectableFriendList(viewModel = it) }
    }
}
