/*
 * Registers the calendar screens on a NavGraphBuilder: a nested "sycalendar" graph whose start is
 * "calendar", plus routes for calendar subscription, event creation, event detail and event
 * editing. Each destination, when composed, sets bottom-bar and top-bar state through appStateVM
 * and NavigationService, looks up the module it needs from SYModuleManager by name, and passes
 * view models and the NavHostController to the screen composable. If a lookup or cast fails, that
 * destination draws no screen content, apart from whatever bar changes it has already made.
 */
package com.dratebex.dratebex.modules.calendarUI

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarContainer
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventViewAndroidOS
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventViewBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewAndroidOS
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionStepByStepView
import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionView
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.ProfileOwnerTeam
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

class SYCalendarUIModuleNavDelegate : CustomNavigationProvider {
    /**
     * Must be assigned before "calendar" is composed; while it is null, that destination shows the
     * bottom bar and then returns without drawing the calendar.
     */
    var theModule: SYCalendarUIModule? = null
    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        builder.navigation(startDestination = "calendar", route = "sycalendar") {
            this.composable("calendar") {
                appStateVM.showBottomBar()
                val module = theModule ?: return@composable
                val menuProvider = module as? SYMenuItemProvider
                NavigationService.shared.customTopAppBar(module.findCustomAppBarActions(), true, false, title = "Calendar")
                // Set to false here and to true on the event detail route, so this flag tells
                // whether a detail screen is the current destination.
                appStateVM.showDetailView = false
                CalendarContainer(null, controller, module, false)
            }
        }

        builder.syNavGraphComposable("subscribe") {
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(null, true, true, title = "Subscribe to Calendar")
            val profModule = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule
            // When the profile module is missing or is not an SYProfileModule, only the top bar
            // and the hidden bottom bar remain.
            if (profModule != null) {
                CalendarSubscriptionView(profModule.getProfileSettingsViewModel(controller).subscriptionViewModel(null), controller)
            }
        }

        // Unlike "subscribe", this route leaves the bottom bar as the previous destination set it.
        builder.syNavGraphComposable("subscribe/stepbystep") {
            NavigationService.shared.customTopAppBar(null, true, true, title = "Subscribe to Calendar")
            CalendarSubscriptionStepByStepView()
        }

        // Both query arguments are optional. For example, "event/create?teamId=42" gives type
        // "event" and teamId "42", while "event/create" gives type "event" and a null teamId.
        builder.syNavGraphComposable("event/create?teamId={teamId}&type={type}") {
            appStateVM.hideBottomBar()
            val type = it.arguments?.getString("type") ?: "event"
            val teamId = it.arguments?.getString("teamId")
            var team : Team? = null
            // Without a teamId, the date is taken from SYCalendarUIModule, read through
            // CustomCalendarInterface. With a teamId, it comes from that team's calendar view
            // model, and team is loaded from SYCache. Any of these values may end up null.
            val date = if(teamId == null) {
                val module = SYModuleManager.shared.findModule("SYCalendarUIModule")
                (module as? CustomCalendarInterface)?.dataSource?.selectedDate
            } else {
                val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
                val teamVM = teamModule?.teamViewModel(teamId, ProfileOwnerTeam(teamId))
                val teamCalVM = teamVM?.calendarVM
                team = SYCache.shared.getTeam(teamId)
                teamCalVM?.selectedDate
            }
            // remember keeps one view model across recompositions, so it captures type, team and
            // date only from the first composition.
            val viewModel = remember { EventEditViewModel(type = type, team = team, selectedDate = date) }
            EventEditViewAndroidOS(vm = viewModel, navController = controller, onDone = { })
        }

        builder.syNavGraphComposable("event/{eventId}") {
            appStateVM.hideBottomBar()
            // With no eventId argument or no SYCalendarModule, the route returns early and draws
            // nothing, after the bottom bar has already been hidden.
            val eventId = it.arguments?.getString("eventId") ?: return@syNavGraphComposable
            val calModule = SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule ?: return@syNavGraphComposable
            val eventVM = calModule.getEventVM(eventId)

            NavigationService.shared.customTopAppBar(
                appBarActions = EventViewBarActions(eventVM, controller),
                showBackButton = true, 
                centerAligned = true, 
                backButtonAction = {
                    // Check if we came from a team profile
                    val currentRoute = controller.previousBackStackEntry?.destination?.route ?: "Unknown"
                    if (currentRoute.startsWith("team/")) {
                        // Only a route starting with "team/" gets the "preventProfileTabReset"
                        // flag set to true, and it is set before popBackStack() runs; the
                        // "Unknown" fallback never matches.
                        controller.previousBackStackEntry?.savedStateHandle?.set("preventProfileTabReset", true)
                    }
                    controller.popBackStack()
                },
                title = eventVM.event?.title ?: "Event"
            )

            appStateVM.showDetailView = true
            EventViewAndroidOS(vm = eventVM, navController = controller)
        }

        builder.syNavGraphComposable("event/{eventId}/edit") {
            appStateVM.hideBottomBar()
            val eventId = it.arguments?.getString("eventId") ?: return@syNavGraphComposable
            // This local shadows the theModule field and holds the SYCalendarModule, not the UI
            // module.
            val theModule = SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule

            if(theModule != null) {
                val eventVM = theModule.getEventVM(eventId)
                // The state value is never reassigned here, so this simply keeps one edit view
                // model built from the event. Its type is taken from the event, or "event" when
                // the event is null.
                val eventEditVM = remember {
                    mutableStateOf(EventEditViewModel(eventVM, type = eventVM.event?.type ?: "event"))
                }
                EventEditViewAndroidOS(vm = eventEditVM.value, navController = controller, onDone = { })
            }
        }
    }
}
