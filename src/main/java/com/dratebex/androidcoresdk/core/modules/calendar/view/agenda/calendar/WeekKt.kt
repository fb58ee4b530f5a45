/*
 * Draws a calendar's weekday header row and a single week row in Compose. Both place seven cells
 * evenly across a full-width row. Week steps a date forward one day per cell from a Sunday,
 * drawing a Day for dates in the week's month and a blank cell-sized box for the rest. Wear OS
 * gets smaller cells.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar

import androidx.compose.ui.semantics.semantics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.Day
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.DayOfWeekHeading
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.utils.SYRuntime

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * Picked once, when the file's top-level values are first initialized, from the runtime's Wear OS
 * check; blank filler cells in Week use this size.
 */
val CELL_WIDTH_SIZE = if (SYRuntime.shared.isWearOS()) 19.dp else 32.dp
val CELL_HEIGHT_SIZE = if (SYRuntime.shared.isWearOS()) 19.dp else 32.dp

@Composable
fun DaysOfWeek(modifier: Modifier = Modifier, customCalendar: CustomCalendarInterface) {
    // Weeks start on Sunday
    val daysOfWeek = arrayOf(
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY
    )
    // The header row carries no semantics of its own
    val tester = modifier.fillMaxWidth().wrapContentHeight().semantics {}
    Row(
        modifier = tester,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each heading is the first letter of the enum name, so SUNDAY becomes "S"; Tuesday and
        // Thursday both show "T".
        repeat(7) { idx ->
                DayOfWeekHeading(daysOfWeek[idx].name.take(1),customCalendar)
        }
    }
}

@Composable
fun Week(
    customCalendar: CustomCalendarInterface,
    calendarUiState: CalendarUiState,
    week: com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Week,
    modifier: Modifier = Modifier,
    onClick: (LocalDate) -> Unit,
) {
    // The first of the month is moved forward week.number weeks and then back to the Sunday on or
    // before it. If the 1st falls on a Wednesday and week.number is 0, the start moves back three
    // days into the previous month.
    var date = week.yearMonth.atDay(1).plusWeeks(week.number.toLong()).with(
        TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)
    )
    Box(contentAlignment = Alignment.Center) {
        Row(
            modifier = modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date is shared across iterations, so the cells cover seven consecutive days from
            // Sunday to Saturday.
            repeat(7) {
                // Days outside the week's month are drawn as empty cells
                if (date.month == week.yearMonth.month) Day(customCalendar, calendarUiState, date) { day -> onClick(day) }
                else Box(modifier = Modifier.size(CELL_WIDTH_SIZE, CELL_HEIGHT_SIZE))
                date = date.plusDays(1)

            }

        }

    }
}
