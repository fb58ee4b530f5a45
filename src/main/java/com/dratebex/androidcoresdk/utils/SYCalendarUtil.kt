package com.dratebex.androidcoresdk.utils

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime

/** The month grid of the calendar: weeks run Sunday to Saturday. */
object SYCalendarUtil {

    /** The days of the previous month shown before the 1st, at 00:00 in the device's zone. */
    fun getLeadingDates(yearMonth: YearMonth): List<ZonedDateTime> {
        val first = yearMonth.atDay(1)
        val count = first.dayOfWeek.value % 7
        return (count downTo 1).map { first.minusDays(it.toLong()).atStartOfDay(ZoneId.systemDefault()) }
    }

    /** The days of the next month shown after the last day, up to the Saturday. */
    fun getTrailingDates(yearMonth: YearMonth): List<ZonedDateTime> {
        val last = yearMonth.atEndOfMonth()
        val count = (DayOfWeek.SATURDAY.value - last.dayOfWeek.value + 7) % 7
        return (1..count).map { last.plusDays(it.toLong()).atStartOfDay(ZoneId.systemDefault()) }
    }

    /** "Practice repeats weekly", or "Practice does not repeat" for an empty interval. */
    fun repeatingEventDescription(repeatInterval: String, eventType: String?): String {
        val type = eventType ?: "Event"
        return if (repeatInterval.isEmpty()) "$type does not repeat" else "$type repeats $repeatInterval"
    }
}
