/*
 * Source from which the calendar screens get a month's EventListVM, trigger refreshes and report
 * created, updated or deleted events by id.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import java.time.LocalDate
import java.time.YearMonth

interface CalendarDataSource {
    /**
     * Leading and trailing dates are left out unless asked for.
     */
    fun eventListVM(yearMonth: YearMonth, includingLeadTrailingDates: Boolean = false): EventListVM
    fun refresh()
    val selectedDate: LocalDate
    val calendarType: String
    fun onCreateEvent(eventId: String)
    fun onUpdateEvent(eventId: String)
    fun onDeleteEvent(eventId: String)
}

/** The calendar type, as read by the calendar screens. */
fun CalendarDataSource.getCalendarType(): String = calendarType
