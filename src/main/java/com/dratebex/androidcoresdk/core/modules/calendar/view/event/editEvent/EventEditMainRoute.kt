/*
 * Draws the event editor's first screen: a centered top bar whose actions and back press act on
 * the parent navigation controller, then the main form.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

internal class EventEditMainRoute(
    private val vm: EventEditViewModel,
    private val parentNavController: NavHostController,
    private val eventNavController: NavHostController
    ) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Back sets preventProfileTabReset on the parent's previous entry before popping. The
        // title falls back to "Event" when no event is loaded.
        NavigationService.shared.customTopAppBar(
            appBarActions = EventBarActions(vm, parentNavController),
            centerAligned = true,
            showBackButton = true,
            backButtonAction = {
                parentNavController?.previousBackStackEntry?.savedStateHandle?.set(
                    "preventProfileTabReset",
                    true
                )
                parentNavController?.popBackStack()
            },
            title = vm.eventItemVM?.event?.title ?: "Event"
        )
        // MainView receives the inner event controller, while the top bar above uses the parent
        // one. Swapping them would change which back stack each part drives.
        MainView(vm, eventNavController)
    }
}
