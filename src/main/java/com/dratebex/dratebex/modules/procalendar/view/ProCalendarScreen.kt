/*
 * Renders the pro calendar screen. It first checks that a custom calendar and the
 * ProCalendarModule are available, then sets the view mode from the user's permission, fetches
 * calendars and shows CalendarSectionBase inside a swipe-to-refresh scaffold. A change to the
 * selected teams or to the games-only filter, and each pull-to-refresh, reloads the current
 * month's event list and passes the result to proCalendarListRefreshWorker. A floating menu for
 * creating events or games hides while calendarState.isScrolling is true and comes back one second
 * after scrolling stops. Tapping a day opens a bottom sheet with ProCalendarDayView, and tapping
 * an event opens the module's popup with an edit route.
 */
package com.dratebex.dratebex.modules.procalendar.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarCustomViewProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.procalendar.ProCalendarPermission
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The Scaffold's content padding is ignored, which the suppression allows. A non-null teamId is
 * added to the create routes, and calendarState is written by the effects below and read by the
 * child views.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ProCalendarScreen(
    teamId: String? = null,
    navHostController: NavHostController,
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface? = null,
) {
    // Without a custom calendar only a message box is shown, and the function returns before any
    // state or effect is set up.
    if (customCalendar == null) {
        MessageBox("CustomCalendar is not provided")
        return
    }

    // If no module with this name exists, or it is not a ProCalendarModule, the screen renders
    // nothing.
    val calendarModule = SYModuleManager.shared.findModule("ProCalendarModule") as? ProCalendarModule
        ?: return

    // Set by the module scan below and passed to CalendarSectionBase; it stays null when no module
    // provides custom views.
    var customViewProvider by remember { mutableStateOf<CalendarCustomViewProvider?>(null) }

    // Saveable, so it stays true after a configuration change and the calendar section is not
    // hidden again.
    var isViewReady by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        isViewReady = true

        // Users with the enhanced permission keep the mode stored in the module; everyone else is
        // forced to SIMPLE, and that mode is written back to the module.
        if (SYRoleService.shared.hasPermission(ProCalendarPermission.ENHANCED_CALENDAR)) {
            // Enhanced Calendar
            calendarState.calendarViewMode = calendarModule.getCalendarViewMode()
        } else {
            // Simple Calendar
            calendarState.calendarViewMode = CalendarViewMode.SIMPLE
            calendarModule.updateCalendarViewMode(calendarState.calendarViewMode)
        }

        // Whichever branch ran, the state ends with the mode the module reports.
        calendarState.calendarViewMode = calendarModule.getCalendarViewMode()

        // Refresh the calendar data
        calendarVM.fetchCalendars()
    }

    // Reload the month list whenever the selected teams change
    LaunchedEffect(calendarVM.selectedTeamIds) {
        // snapshotFlow emits the current value when collection starts, so the list is refreshed
        // once on entry and then on each distinct change. collectLatest drops an unfinished block
        // when a newer value arrives.
        snapshotFlow { calendarVM.selectedTeamIds }
            .distinctUntilChanged()
            .collectLatest {
                // The refresh result is handed to the worker, and isScrolling is reset first so
                // the floating button's one-second show timer starts.
                calendarVM.currentMonthEventListVM.refresh {
                    calendarState.isScrolling = false
                    // The reload emptied the day's list: it is filtered again on the main thread.
                    launch { proCalendarListRefreshWorker(it, calendarVM, calendarState) }
                }
            }
    }

    // Reload the month list whenever the games-only filter changes
    LaunchedEffect(calendarVM.gamesOnlyToggle) {
        // Keyed on the state object rather than its value, so this effect keeps running and sees
        // each toggle through the flow instead of restarting.
        snapshotFlow { calendarVM.gamesOnlyToggle.value }
            .distinctUntilChanged()
            .collectLatest {
                calendarVM.currentMonthEventListVM.refresh {
                    calendarState.isScrolling = false
                    launch { proCalendarListRefreshWorker(it, calendarVM, calendarState) }
                }
            }
    }

    // Tied to the composition rather than to any single effect, so jobs launched here survive when
    // a LaunchedEffect restarts.
    val coroutineScope = rememberCoroutineScope()

    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        // Every provider gets onBeforeLoadingCalendarView, but only the last one is kept. For
        // example, with providers A then B, both are notified and B is used.
        SYModuleManager.shared.modules.forEach { module ->
            val provider = module as? CalendarCustomViewProvider
            if (provider != null) {
                provider.onBeforeLoadingCalendarView()
                customViewProvider = provider
            }
        }
    }

    val isScrolling = calendarState.isScrolling
    var hideFloatingButton by remember { mutableStateOf(false) }
    var timeoutHideFloatingButton by remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(isScrolling) {
        // The timer runs in coroutineScope, not in this effect's scope, so a restart of the effect
        // does not stop it; it is cancelled here by hand. A scroll that starts again within the
        // second keeps the button hidden.
        timeoutHideFloatingButton?.cancel()
        if (isScrolling) {
            hideFloatingButton = true
        } else {
            // Example: scrolling stops, and 1000 ms later the button reappears unless isScrolling
            // turns true first.
            timeoutHideFloatingButton = coroutineScope.launch {
                delay(1000)
                hideFloatingButton = false
            }
        }
    }

    @Composable
    fun FloatingButton() {
        SYFloatingButtonMenu(
            image = Icons.Filled.Add,
            menuItems = arrayOf(
                SYPopoverMenuItem(
                    title = "Create Event",
                    icon = R.drawable.ic_calendar_event,
                    action = {
                        if (teamId != null) {
                            // With a teamId the route is pro/event/create?teamId=<id>&type=event;
                            // without one, the query starts with an empty "&".
                            navHostController.navigate("pro/event/create?teamId=$teamId&type=event")
                        } else {
                            navHostController.navigate("pro/event/create?&type=event")
                        }
                    }
                ),
                SYPopoverMenuItem(
                    title = "Create Game",
                    icon = R.drawable.ic_calendar_game,
                    action = {
                        if (teamId != null) {
                            // Same routes as above, with type=game.
                            navHostController.navigate("pro/event/create?teamId=$teamId&type=game")
                        } else {
                            navHostController.navigate("pro/event/create?&type=game")
                        }
                    }
                )
            ),
            imageSize = 45.dp
        )
    }

    fun listRefresh() {
        // The refresh starts on the IO dispatcher; its callback switches to Main before it touches
        // UI state and runs the worker.
        coroutineScope.launch(Dispatchers.IO) {
            calendarVM.currentMonthEventListVM.refresh {
                // Back on the main thread to update UI state
                coroutineScope.launch(Dispatchers.Main) {
                    calendarState.isScrolling = false
                    proCalendarListRefreshWorker(it, calendarVM, calendarState)
                }
            }
        }
    }

    fun onShowDayViewAsModal(date: LocalDate) {
        // Set before the sheet is built, so ProCalendarDayView reads the tapped date on its first
        // render.
        calendarState.selectedDay.value = date // value is set before view is rendered

        // Sets the sheet's top bar, titled "Calendar", whose close action removes the most recent
        // sheet.
        NavigationService.shared.customBottomSheetTopBar(
            false,
            true,
            { BottomSheetService.shared.closeLastSheet() },
            "Calendar",
            null
        )

        val configuration = SYBottomSheetConfiguration(
            customTitleView = ComposableSingletonsProCalendarScreenKt.bottomSheetTopBar,
            customView = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp)
                ) {
                    // Header made of the upper-case month name and the year, e.g. a date in March
                    // gives "MARCH" followed by its year.
                    Text(
                        text = "${date.month.name.uppercase()} ${date.year}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, bottom = 10.dp),
                        color = MaterialTheme.customColorScheme.component.calendar.todayText,
                        style = SYTextStyle.syTextStyleCalendarMonth(FontWeight.SemiBold)
                    )
                    ProCalendarDayView(calendarState, calendarVM, customCalendar, 0.dp) {
                        // Tapping an event in the day view opens the module's popup. Its edit
                        // action navigates to the event's edit route and closes the sheet.
                        calendarModule.openPopupFor(it, navHostController, { id ->
                            NavigationService.shared.navigateTo("pro/event/$id/edit")
                            BottomSheetService.shared.closeLastSheet()
                        })
                    }
                }
            },
            buttons = arrayListOf(),
            isFullScreen = false,
            onDismiss = ProCalendarShowDayModalConfig,
            enableBottomButton = true,
            hidesByGesture = false
        )

        // Because hidesByGesture is false, a swipe does not close the sheet; it closes through the
        // top bar or the edit action.
        BottomSheetService.shared.show(conf = configuration)
    }

    fun onShowEventDetail(event: Event) {
        // Only the first callback acts: it opens the event's edit route and closes the last sheet.
        // The other three callbacks do nothing.
        calendarModule.openPopupFor(event, navHostController,
            {
                NavigationService.shared.navigateTo("pro/event/${event.id}/edit")
                BottomSheetService.shared.closeLastSheet()
            },
            { },
            { },
            { })
    }

    // The refresh indicator follows fetchInProgress of the month list, and a pull runs
    // listRefresh.
    SwipeRefresh(
        state = rememberSwipeRefreshState(calendarVM.currentMonthEventListVM.fetchInProgress.value),
        onRefresh = { listRefresh() }
    ) {
        Scaffold(
            floatingActionButton = {
                if (!hideFloatingButton) {
                    FloatingButton()
                }
            }
        ) { _ ->
            if (isViewReady) {
                // Shown only after the first effect has set isViewReady. The calendar type is read
                // from the module on each recomposition, not from calendarState.
                CalendarSectionBase(
                    calendarState = calendarState,
                    calendarVM = calendarVM,
                    customCalendar = customCalendar,
                    customViewProvider = customViewProvider,
                    onCalendarType = calendarModule.getCalendarViewMode(),
                    onShowDayViewAsModal = { date -> onShowDayViewAsModal(date) },
                    onShowEventDetail = { event -> onShowEventDetail(event) }
                )
            }
        }
    }
}
