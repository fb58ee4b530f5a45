package com.dratebex.androidcoresdk.utils

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Date strings of the server and of the screens. The server reads and writes
 * "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ" (e.g. "2024-03-07T16:05:00.000Z"); the app sends it in UTC and
 * shows every date in the device's zone.
 */
object SYMoment {

    private val serverFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US)

    private fun format(date: ZonedDateTime, pattern: String): String =
        date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

    /** The date as the server reads it, in UTC: null only when it cannot be formatted. */
    fun stringFromDate(date: ZonedDateTime): String? = try {
        date.withZoneSameInstant(ZoneOffset.UTC).format(serverFormatter)
    } catch (e: Exception) {
        null
    }

    /** A date and time picked on the device (its zone) as the server reads it. */
    fun stringFromLocalDateTime(date: LocalDateTime): String? = stringFromDate(date.atZone(ZoneId.systemDefault()))

    /**
     * Parses a server date (ISO date-time with an offset; one without is taken as UTC). The result
     * is in the device's zone, or in the string's own offset when [toLocal] is false. Null when the
     * string is no date.
     */
    fun dateFromUTCString(dateString: String, toLocal: Boolean = true): ZonedDateTime? = try {
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(dateString, ZonedDateTime::from, LocalDateTime::from)
        val date = parsed as? ZonedDateTime ?: (parsed as LocalDateTime).atZone(ZoneOffset.UTC)
        if (toLocal) date.withZoneSameInstant(ZoneId.systemDefault()) else date
    } catch (e: Exception) {
        null
    }

    /** Any server date string written again in UTC, or null when it is no date. */
    fun SYDateStringToUTCString(dateString: String): String? =
        dateFromUTCString(dateString)?.let { stringFromDate(it) }

    @get:JvmName("utcChatDateStringNow")
    val UTCChatDateStringNow: String?
        get() = stringFromDate(ZonedDateTime.now())

    fun getUTCChatDateStringNow(): String? = UTCChatDateStringNow

    /** A server date shown with [pattern] in the device's zone; null when it is no date. */
    fun formatUTCDateStringTo(dateString: String, pattern: String): String? = try {
        dateFromUTCString(dateString)?.let { format(it, pattern) }
    } catch (e: Exception) {
        null
    }

    /** The time of a chat message, e.g. "4:05 PM"; the day is shown by its section. */
    fun getChatTimestamp(dateString: String): String = formatUTCDateStringTo(dateString, "h:mm a") ?: ""

    /** The header of a day's messages in a chat, e.g. "Thursday, Mar 7, 2024". */
    fun getChatSectionDateString(dateString: String): String =
        formatUTCDateStringTo(dateString, "EEEE, MMM d, yyyy") ?: ""

    /**
     * How long ago a date was: "Just now", "5 minutes ago", "1 hour ago", "3 days ago", and the
     * date itself ("Mar 7, 2024") after a week.
     */
    fun getDaysAgoFormat(dateString: String): String {
        val date = dateFromUTCString(dateString) ?: return ""
        val elapsed = Duration.between(date, ZonedDateTime.now())
        fun ago(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"
        return when {
            elapsed.toMinutes() < 1 -> "Just now"
            elapsed.toHours() < 1 -> ago(elapsed.toMinutes(), "minute")
            elapsed.toDays() < 1 -> ago(elapsed.toHours(), "hour")
            elapsed.toDays() < 7 -> ago(elapsed.toDays(), "day")
            else -> format(date, "MMM d, yyyy")
        }
    }

    /** The date of a post: "Mar 7 @ 4:05 PM" in the current year, "Mar 7, 2023 @ 4:05 PM" before. */
    fun getPostTimestamp(dateString: String): String {
        val date = dateFromUTCString(dateString) ?: return ""
        val sameYear = date.year == ZonedDateTime.now(date.zone).year
        return format(date, if (sameYear) "MMM d @ h:mm a" else "MMM d, yyyy @ h:mm a")
    }

    fun getPostTimestampString(dateString: String): String = getPostTimestamp(dateString)

    /** When a poll ends, e.g. "Mar 7, 2024 @ 4:05 PM". */
    fun getPollEndsDateString(dateString: String): String =
        formatUTCDateStringTo(dateString, "MMM d, yyyy @ h:mm a") ?: ""

    /** The key of a day's section in the calendar lists, e.g. "20240307". */
    fun eventCollectionIDFromDate(date: ZonedDateTime): String? = try {
        date.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
    } catch (e: Exception) {
        null
    }

    /** A day as the event list route carries it, e.g. "2024-03-07". */
    fun getEventSectionDateString(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

    fun isSameDay(date1: ZonedDateTime, date2: ZonedDateTime): Boolean =
        date1.toLocalDate() == date2.withZoneSameInstant(date1.zone).toLocalDate()

    /** A time picked on the watch, e.g. "07:05 PM". */
    fun localTimeFromString(time: String): LocalTime? = try {
        LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
    } catch (e: Exception) {
        null
    }

    /** A date picked on the watch, e.g. "03/07/2024". */
    fun localDateFromString(date: String): LocalDate? = try {
        LocalDate.parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US))
    } catch (e: Exception) {
        null
    }
}
