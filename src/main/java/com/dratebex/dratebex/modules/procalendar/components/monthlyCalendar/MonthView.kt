/*
 * Lays out one month as a vertical, horizontally centred column of WeekRow composables, one per
 * entry in month.weeks. Each row gets only the event slots for its own week, plus the sizing,
 * print-mode lookups and callbacks unchanged. Themed dividers separate consecutive rows when grid
 * lines are enabled.
 */
package com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Month
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.view.CELL_HEIGHT_SIZE
import com.dratebex.dratebex.modules.procalendar.view.CELL_WIDTH_SIZE
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.LocalDate

/**
 * Only onClick is required; the empty defaults mean no events and no-op modal and detail handlers.
 */
@Composable
fun MonthView(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    month: Month,
    monthlyEventCells: List<CalendarEventSlot> = emptyList(),
    cellWidth: Dp = CELL_WIDTH_SIZE,
    cellHeight: Dp = CELL_HEIGHT_SIZE,
    showGridLines: Boolean = true,
    onShowDayViewAsModal: (LocalDate) -> Unit = {},
    onShowEventDetail: (Event) -> Unit = {},
    isPrintMode: Boolean = false,
    maxVisibleEventRows: Int = 4,
    printShapeLookup: Map<String, Int> = emptyMap(),
    printTimeLookup: Map<String, String> = emptyMap(),
    onClick: (day: LocalDate) -> Unit
) {
    // Read once here; only the dividers below use its thickness and colour.
    val theme = LocalTheme.current

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Slots are matched with weekIndex equal to week.number + 1, so week number 0 takes slots
        // with weekIndex 1. The whole list is scanned for every week, and slots matching no week
        // reach no WeekRow.
        month.weeks.forEachIndexed { index, week ->
            val currentWeekEventCells =
                monthlyEventCells.filter { it.weekIndex == week.number + 1 }

            // The click handler is wrapped in a lambda that forwards the tapped day to onClick as
            // is.
            WeekRow(
                calendarState = calendarState,
                calendarVM = calendarVM,
                customCalendar = customCalendar,
                week = week,
                weeklyEventCells = currentWeekEventCells,
                cellWidth = cellWidth,
                cellHeight = cellHeight,
                onShowDayViewAsModal = onShowDayViewAsModal,
                onShowEventDetail = onShowEventDetail,
                isPrintMode = isPrintMode,
                maxVisibleEventRows = maxVisibleEventRows,
                printShapeLookup = printShapeLookup,
                printTimeLookup = printTimeLookup,
                onClick = { day -> onClick(day) }
            )

            // Only draw divider between weeks (i.e., between rows), and only when grid lines are shown
            if (index + 1 < month.weeks.size && showGridLines) {
                // A month with 5 weeks gets 4 dividers, because the last row has no successor.
                Divider(
                    thickness = theme.modifiers.calendarDividerThickness.dp,
                    color = theme.colors.component.calendar.divider,
                )
            }


        }
    }
}
