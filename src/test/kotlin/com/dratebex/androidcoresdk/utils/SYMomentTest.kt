/*
 * Checks the conversions between the server's UTC date strings and what the screens show, with the
 * device fixed to New York time and US locale. Every expected local value depends on that zone, so
 * the default zone and locale are set before each test and put back afterwards. Outgoing strings
 * are UTC with milliseconds, and incoming ones are read into device time. Day grouping, relative
 * ages and picker text all follow the device's local calendar.
 */
package com.dratebex.androidcoresdk.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone

/** The server's date strings and how the screens show them, on a device in New York. */
class SYMomentTest {
    /**
     * Captured when the test instance is built, before onDeviceInNewYork changes the defaults, so
     * restore can bring back the JVM's own settings.
     */
    private val savedZone = TimeZone.getDefault()
    private val savedLocale = Locale.getDefault()

    @Before
    fun onDeviceInNewYork() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(savedZone)
        Locale.setDefault(savedLocale)
    }

    @Test
    fun datesGoToTheServerInUtcWithMilliseconds() {
        val date = ZonedDateTime.of(2024, 3, 7, 11, 5, 0, 0, ZoneId.of("+02:00"))
        // 11:05 at +02:00 is 09:05 UTC, written with three millisecond digits and a Z.
        assertEquals("2024-03-07T09:05:00.000Z", SYMoment.stringFromDate(date))
        // A time picked on the device is the device's local time.
        assertEquals("2024-03-07T21:05:00.000Z", SYMoment.stringFromLocalDateTime(LocalDateTime.of(2024, 3, 7, 16, 5)))
        // An offset string is normalised the same way: 11:05+02:00 becomes 09:05Z.
        assertEquals("2024-03-07T09:05:00.000Z", SYMoment.SYDateStringToUTCString("2024-03-07T11:05:00.000+02:00"))
    }

    @Test
    fun serverDatesAreReadIntoTheDeviceZone() {
        val date = SYMoment.dateFromUTCString("2024-03-07T21:05:00.000Z")!!
        assertEquals(LocalDateTime.of(2024, 3, 7, 16, 5), date.toLocalDateTime())
        // 23:05 at +02:00 is 21:05 UTC, which is 16:05 in New York at UTC-5.
        assertEquals(LocalDateTime.of(2024, 3, 7, 16, 5), SYMoment.dateFromUTCString("2024-03-07T23:05:00+02:00")!!.toLocalDateTime())
        val picked = LocalDateTime.of(2024, 7, 1, 9, 45)
        // A July time is in daylight time, UTC-4, and still comes back unchanged after a trip to a
        // UTC string and back.
        assertEquals(picked, SYMoment.dateFromUTCString(SYMoment.stringFromLocalDateTime(picked)!!, true)!!.toLocalDateTime())
        assertNull(SYMoment.dateFromUTCString("Unknown date"))
        assertNull(SYMoment.formatUTCDateStringTo("Unknown date", "M/d @h:mma"))
    }

    @Test
    fun screensShowLocalTimes() {
        // 21:05 UTC shows as the New York local time, 4:05 PM.
        assertEquals("4:05 PM", SYMoment.getChatTimestamp("2024-03-07T21:05:00.000Z"))
        assertEquals("3/7 @4:05PM", SYMoment.formatUTCDateStringTo("2024-03-07T21:05:00.000Z", "M/d @h:mma"))
        // 02:00 UTC is still the evening before in New York.
        assertEquals("Wednesday, Mar 6, 2024", SYMoment.getChatSectionDateString("2024-03-07T02:00:00.000Z"))
        assertEquals("Mar 7, 2023 @ 4:05 PM", SYMoment.getPostTimestamp("2023-03-07T21:05:00.000Z"))
        // An unreadable date gives an empty string here rather than null.
        assertEquals("", SYMoment.getChatTimestamp("not a date"))
    }

    @Test
    fun relativeDatesCountFromNow() {
        val now = ZonedDateTime.now()
        assertEquals("Just now", SYMoment.getDaysAgoFormat(SYMoment.stringFromDate(now)!!))
        // Five minutes and ten seconds still reads as 5 minutes, so the extra seconds are dropped.
        assertEquals("5 minutes ago", SYMoment.getDaysAgoFormat(SYMoment.stringFromDate(now.minusMinutes(5).minusSeconds(10))!!))
        assertEquals("1 hour ago", SYMoment.getDaysAgoFormat(SYMoment.stringFromDate(now.minusMinutes(61))!!))
        // Three days and one hour reads as 3 days.
        assertEquals("3 days ago", SYMoment.getDaysAgoFormat(SYMoment.stringFromDate(now.minusDays(3).minusHours(1))!!))
    }

    @Test
    fun calendarDaysAreDeviceDays() {
        val lateEvening = SYMoment.dateFromUTCString("2024-03-08T03:00:00.000Z")!!
        val morning = SYMoment.dateFromUTCString("2024-03-07T14:00:00.000Z")!!
        // 03:00 UTC is 22:00 of the previous New York day, the same local day as 14:00 UTC, which
        // is 09:00.
        assertTrue(SYMoment.isSameDay(lateEvening, morning))
        assertFalse(SYMoment.isSameDay(morning, SYMoment.dateFromUTCString("2024-03-08T14:00:00.000Z")!!))
        // The collection id is the device-local day as year, month and day digits, not the UTC
        // day.
        assertEquals("20240307", SYMoment.eventCollectionIDFromDate(lateEvening))
        assertEquals("2024-03-07", SYMoment.getEventSectionDateString(LocalDate.of(2024, 3, 7)))
    }

    @Test
    fun watchPickersAreRead() {
        assertEquals(LocalTime.of(19, 5), SYMoment.localTimeFromString("07:05 PM"))
        assertEquals(LocalDate.of(2024, 3, 7), SYMoment.localDateFromString("03/07/2024"))
        // Month 13 is not valid, so parsing gives null rather than rolling over.
        assertNull(SYMoment.localDateFromString("13/40/2024"))
    }
}
