package com.dratebex.androidcoresdk.utils

import com.dratebex.androidcoresdk.core.foundation.Event
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Event dates as the calendar shows them, in the device's zone. */
object SYEventUtil {

    private fun start(event: Event): ZonedDateTime? = event.startDate?.let { SYMoment.dateFromUTCString(it) }

    private fun end(event: Event): ZonedDateTime? = event.endDate?.let { SYMoment.dateFromUTCString(it) }

    private fun ZonedDateTime.text(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

    /** The last day an event covers: a timed event ending at midnight ends the day before. */
    private fun lastDay(event: Event, end: ZonedDateTime): LocalDate =
        if (event.allDay != true && end.toLocalTime() == LocalTime.MIDNIGHT) end.toLocalDate().minusDays(1) else end.toLocalDate()

    fun isMultiday(event: Event): Boolean {
        val start = start(event) ?: return false
        val end = end(event) ?: return false
        if (event.noEndTime == true) return false
        return lastDay(event, end).isAfter(start.toLocalDate())
    }

    /** Whether two events start on the same day. */
    fun isSameDay(event1: Event, event2: Event): Boolean {
        val start1 = start(event1) ?: return false
        val start2 = start(event2) ?: return false
        return SYMoment.isSameDay(start1, start2)
    }

    /** The times of an event on its day: "All Day", "4:05 PM" or "4:05 PM - 5:00 PM". */
    fun eventStartEndString(event: Event): String {
        if (event.allDay == true) return "All Day"
        val start = start(event) ?: return ""
        val end = end(event)
        return if (event.noEndTime == true || end == null) start.text("h:mm a")
        else "${start.text("h:mm a")} - ${end.text("h:mm a")}"
    }

    /**
     * The whole span of an event, e.g. "Mar 7, 2024 @ 4:05 PM - 5:00 PM", "Mar 7, 2024 (All Day)",
     * "Mar 7, 2024 @ 4:05 PM - Mar 9, 2024 @ 5:00 PM". [includeDayOfWeek] puts the weekday first
     * ("Thu, Mar 7, 2024 ..."); [useShortFormForToday] writes an event of today as "Today @ ...".
     */
    fun eventStartEndStringFull(
        event: Event,
        useShortFormForToday: Boolean = false,
        includeDayOfWeek: Boolean = false
    ): String {
        val start = start(event) ?: return ""
        val end = end(event)
        val datePattern = if (includeDayOfWeek) "EEE, MMM d, yyyy" else "MMM d, yyyy"
        fun day(date: ZonedDateTime) =
            if (useShortFormForToday && date.toLocalDate() == LocalDate.now(date.zone)) "Today" else date.text(datePattern)
        if (event.allDay == true) {
            return if (end != null && isMultiday(event)) "${day(start)} - ${day(end)} (All Day)" else "${day(start)} (All Day)"
        }
        val startText = "${day(start)} @ ${start.text("h:mm a")}"
        return when {
            event.noEndTime == true || end == null -> startText
            isMultiday(event) -> "$startText - ${day(end)} @ ${end.text("h:mm a")}"
            else -> "$startText - ${end.text("h:mm a")}"
        }
    }

    /**
     * The parts of the event card's date lines, in this order: start time, end time, start day and
     * end day (the days written with [dayOfWeekFormat], e.g. "Thu 03/07").
     */
    fun formatEventForCard(event: Event, dayOfWeekFormat: String): List<String> {
        val start = start(event) ?: return listOf("", "", "", "")
        val end = end(event) ?: start
        return listOf(start.text("h:mm a"), end.text("h:mm a"), start.text(dayOfWeekFormat), end.text(dayOfWeekFormat))
    }
}
