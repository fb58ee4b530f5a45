package com.dratebex.androidcoresdk.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** An event's server date in the device's zone; LocalDateTime.MIN when it is missing or no date. */
fun String?.toEventLocalDateTime(): LocalDateTime =
    this?.let { SYMoment.dateFromUTCString(it) }?.toLocalDateTime() ?: LocalDateTime.MIN

@JvmName("eventLocalDateTimeOf")
fun toEventLocalDateTime(date: String?): LocalDateTime = date.toEventLocalDateTime()

/** The day of an event's server date in the device's zone; LocalDate.MIN when it is missing or no date. */
fun toEventLocalDate(date: String?): LocalDate = date.toEventLocalDateTime().toLocalDate()

/** The last day of a multi-day event: one ending at midnight ends the day before. */
fun toAdjustedMultiDayEventEndLocalDate(endDate: String?): LocalDate {
    val end = endDate.toEventLocalDateTime()
    return if (end != LocalDateTime.MIN && end.toLocalTime() == LocalTime.MIDNIGHT) end.toLocalDate().minusDays(1) else end.toLocalDate()
}
