/*
 * Callbacks for day selection and for week, day or month changes. Week and day changes default to
 * no-ops.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import java.time.LocalDate
import java.time.YearMonth

interface CalendarEventDelegate {
    fun onSelectDay(date: LocalDate)
    fun isSelectedDay(date: LocalDate): Boolean
    fun onWeekChange(date: LocalDate) {}
    fun onDayChange(date: LocalDate) {}
    fun onMonthChange(yearMonth: YearMonth)
}
