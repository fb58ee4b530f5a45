/*
 * Returns the seven dates from the Sunday on or before date through the following Saturday, the
 * same list as date.getWeekDates().
 */
package com.dratebex.dratebex.modules.procalendar.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

fun getWeekDates(date: LocalDate): List<LocalDate> {
    val sunday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    return (0..6).map { sunday.plusDays(it.toLong()) }
}
