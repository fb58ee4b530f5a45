/*
 * Adds three destinations to the navigation graph, and each reads the pro calendar module from
 * theModule. The tab route shows the bottom bar and the calendar screen. The two editor routes
 * hide the bottom bar and show the event editor, either for a new event or for an existing one.
 * Each route renders nothing while theModule is unset.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewAndroidOS
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import com.dratebex.dratebex.modules.procalendar.view.ProCalendarScreen

/**
 * The pro calendar tab (`procalendar`) and its event editor routes (`pro/event/...`).
 */
class ProCalendarNavigationProvider : CustomNavigationProvider {
    /**
     * Stays null until it is assigned from outside. Every route below returns early while it is
     * null.
     */
    var theModule: ProCalendarModule? = null

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        builder.syNavGraphComposable("procalendar") {
            // Bottom-bar visibility is set before the null check, so it changes even when the
            // module is missing.
            appStateVM.showBottomBar()
            val module = theModule ?: return@syNavGraphComposable
            NavigationService.shared.customTopAppBar(module.findCustomAppBarActions(), true, false, title = "Calendar")
            appStateVM.showDetailView = false
            ProCalendarScreen(
                navHostController = controller,
                calendarState = module.getCalendar(),
                calendarVM = module.getCalendarVM(),
                customCalendar = module
            )
        }

        builder.syNavGraphComposable("pro/event/create?teamId={teamId}&type={type}") {
            appStateVM.hideBottomBar()
            val module = theModule ?: return@syNavGraphComposable
            // Both query arguments are optional. Type defaults to "event", and a missing teamId
            // means the personal calendar.
            val type = it.arguments?.getString("type") ?: "event"
            val teamId = it.arguments?.getString("teamId")
            // A team calendar starts on its own selected day, the personal one on the tab's.
            val date = if (teamId == null) module.dataSource.selectedDate else module.getCalendar(teamId).selectedDay.value
            val team = teamId?.let { id -> SYCache.shared.getTeam(id) }
            // remember has no key, so the model keeps its first type, team and date for as long as
            // this entry stays composed.
            val viewModel = remember { EventEditViewModel(type = type, team = team, selectedDate = date) }
            EventEditViewAndroidOS(vm = viewModel, navController = controller, onDone = { })
        }

        builder.syNavGraphComposable("pro/event/{eventId}/edit") {
            appStateVM.hideBottomBar()
            val module = theModule ?: return@syNavGraphComposable
            // Without an eventId in the path, the route shows nothing.
            val eventId = it.arguments?.getString("eventId") ?: return@syNavGraphComposable
            val eventVM = module.getEventVM(eventId)
            val viewModel = remember { EventEditViewModel(eventVM, type = eventVM.event?.type ?: "event") }
            EventEditViewAndroidOS(vm = viewModel, navController = controller, onDone = { })
        }
    }
}
