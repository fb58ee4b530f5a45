package com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar

import Y1.p_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.Day
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.DayOfWeekHeading
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.utils.SYRuntime

import r1.d_2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * Wear OS gets smaller cells.
 */
val CELL_WIDTH_SIZE = if (SYRuntime.shared.isWearOS()) 19f else 32f
val CELL_HEIGHT_SIZE = if (SYRuntime.shared.isWearOS()) 19f else 32f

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
    val tester = p_2.b(x_2.t(x_2.d(modifier, 1f), null, 3)){}
    Row(
        modifier = tester,
        horizontalArrangement = Arrangement.g,
        verticalAlignment = d_2.k
    ) {
        // Headings use the first letter of the enum name, so Sunday and Saturday both show "S".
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
    // Starts from the month's first day plus week.number weeks, then steps back to Sunday. If the
    // 1st is a Wednesday, week 0 starts three days earlier, in the previous month.
    var date = week.yearMonth.atDay(1).plusWeeks(week.number.toLong()).with(
        TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)
    )
    Box(contentAlignment = d_2.b) {
        Row(
            modifier = x_2.t(x_2.d(modifier, 1f), d_2.l, 2),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = d_2.k
        ) {
            repeat(7) {
                // Days outside the week's month are drawn as empty cells
                if (date.month == week.yearMonth.month) Day(customCalendar, calendarUiState, date) { day -> onClick(day) }
                else Box(modifier = x_2.n(CELL_WIDTH_SIZE, CELL_HEIGHT_SIZE, Modifier))
                // Advance only after drawing the cell, so the seven cells run Sunday through
                // Saturday.
                date = date.plusDays(1)

            }

        }

    }
}
