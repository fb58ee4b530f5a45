/*
 * Lays out the calendar screen as one full-screen column with three parts. An optional custom top
 * view comes first, then the header, then the calendar body for the current view mode. The body
 * appears only once isViewReadyDelegate is true. Each mode's view receives callbacks that route
 * event taps to onShowEventDetail and, where offered, day taps to onShowDayViewAsModal. Both
 * callbacks carry the module and nav controller. The provider and readiness flag are read through
 * MutableState, so a change to either recomposes the screen.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarCustomViewProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.procalendar.components.CalendarHeader
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

@Composable
fun ProCalendarScreenContent(
    innerPadding: PaddingValues,
    navHostController: NavHostController,
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customViewProvider: MutableState<CalendarCustomViewProvider?>,
    customCalendar: CustomCalendarInterface,
    calendarModule: ProCalendarModule,
    isViewReadyDelegate: MutableState<Boolean>,
    ) {
    // Children stack from the top-left over the secondary surface color, which fills the whole
    // screen behind every mode.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.secondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The custom top view is drawn, centered horizontally, only while customViewProvider holds
        // a non-null provider; with null, the header sits at the top.
        customViewProvider.value?.let { customViewInterface ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                customViewInterface.CustomCalendarTopView()
            }
        }
        // A zIndex of 1 draws the header above the calendar body that follows whenever the two
        // overlap.
        Box(
            modifier = Modifier
                .zIndex(1F)
                .align(Alignment.CenterHorizontally)
        ) {
            // The header's callback opens the day modal for calendarState.selectedDay.value
            // through the module.
            CalendarHeader(
                calendarState,
                calendarVM
            ) { date ->
                calendarModule.showDayModal(calendarState.selectedDay.value)
            }
        }
        // Calendar Area
        if (isViewReadyDelegate.value) {
            // Nothing below the header renders until the readiness flag is true. Once it is, the
            // mode chooses one of four views, and any other mode draws no body.
            when(calendarState.calendarViewMode) {
                CalendarViewMode.DETAIL -> {
                    // The detail view gets two callbacks: a tapped date opens that day as a modal,
                    // and a tapped event opens its detail.
                    ProCalendarDetailView(
                        calendarState,
                        calendarVM,
                        customCalendar,
                        { date ->
                            onShowDayViewAsModal(calendarState, calendarVM, customCalendar, calendarModule, navHostController, date)
                        },
                        { event ->
                            onShowEventDetail(calendarModule, navHostController, event)
                        }
                    )
                }
                CalendarViewMode.SIMPLE -> {
                    // The simple view gets only the event callback, so tapping a day here opens no
                    // modal.
                    ProCalendarSimpleView(
                        calendarState,
                        calendarVM,
                        customCalendar,
                        { event ->
                            onShowEventDetail(calendarModule, navHostController, event)
                        }
                    )
                }
                // The day view also receives only the event callback, passed here as a trailing
                // lambda.
                CalendarViewMode.DAY -> {
                    // The day view's spacing parameter keeps its default
                    ProCalendarDayView(
                        calendarState,
                        calendarVM,
                        customCalendar
                    ) { event ->
                        onShowEventDetail(calendarModule, navHostController, event)
                    }
                }
                CalendarViewMode.WEEK -> {
                    // The week view is wired like the detail view, with both a day-modal callback
                    // and an event-detail callback.
                    ProCalendarWeekView(
                        calendarState,
                        calendarVM,
                        customCalendar,
                        { date ->
                            onShowDayViewAsModal(calendarState, calendarVM, customCalendar, calendarModule, navHostController, date)
                        },
                        { event ->
                            onShowEventDetail(calendarModule, navHostController, event)
                        }
                    )
                }
                else -> {}
            }
        }
    }
}
