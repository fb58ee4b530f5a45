/*
 * Stacks the calendar tab from top to bottom on the secondary surface colour: the provider's top
 * view when a provider is given, then the header, then one of four mode views chosen from
 * calendarState.calendarViewMode. The header's callback first writes the new mode into the state,
 * which recomposes this function onto the matching view. It then hands the mode to
 * ProCalendarModule, if the module manager finds a module by that name.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarCustomViewProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.procalendar.components.CalendarHeader
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.LocalDate

/**
 * The calendar tab's body: the optional custom top view, the header with the view-mode buttons, then
 * the view of the current mode. A mode picked in the header is kept in the module.
 */
@Composable
fun CalendarSectionBase(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    customViewProvider: CalendarCustomViewProvider?,
    onCalendarType: CalendarViewMode,
    onShowDayViewAsModal: (LocalDate) -> Unit,
    onShowEventDetail: (Event) -> Unit
) {
    // fillMaxSize makes the column take the whole tab area. Children stack from the top and align
    // to the start unless they set their own alignment.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.secondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null provider adds nothing, so the header then sits at the top.
        customViewProvider?.let {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                it.CustomCalendarTopView()
            }
        }
        // zIndex 1 draws the header above the mode view below it wherever the two overlap.
        Box(
            modifier = Modifier
                .zIndex(1F)
                .align(Alignment.CenterHorizontally)
        ) {
            // This callback runs only for pro users, because CalendarHeader shows the upsell for
            // everyone else.
            CalendarHeader(calendarState, calendarVM) { mode ->
                calendarState.calendarViewMode = mode
                (SYModuleManager.shared.findModule("ProCalendarModule") as? ProCalendarModule)?.updateCalendarViewMode(mode)
            }
        }
        when (calendarState.calendarViewMode) {
            // The detail and week views also get the day-modal callback. The simple and day views
            // receive only the event-detail one.
            CalendarViewMode.DETAIL -> ProCalendarDetailView(calendarState, calendarVM, customCalendar, onShowDayViewAsModal, onShowEventDetail)
            CalendarViewMode.SIMPLE -> ProCalendarSimpleView(calendarState, calendarVM, customCalendar, onShowEventDetail)
            CalendarViewMode.DAY -> ProCalendarDayView(calendarState, calendarVM, customCalendar, onShowEventDetail = onShowEventDetail)
            CalendarViewMode.WEEK -> ProCalendarWeekView(calendarState, calendarVM, customCalendar, onShowDayViewAsModal, onShowEventDetail)
        }
    }
}
