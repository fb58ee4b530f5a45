/*
 * Draws the header strip of a day or week calendar, where all-day single-day events and multi-day
 * events appear as bars above the date columns. HeaderEventList filters the events and passes them
 * to processDisplayEvents, which clips each one to the shown range and hands the result to
 * assignLanes to stack overlapping bars into rows. The composable sizes its box to the lane count
 * and places one EventCell per item at its column and lane.
 */
package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.utils.toAdjustedMultiDayEventEndLocalDate
import com.dratebex.androidcoresdk.utils.toEventLocalDate
import com.dratebex.androidcoresdk.utils.toEventLocalDateTime
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

@Composable
fun HeaderEventList(
    modifier: Modifier = Modifier,
    dates: List<LocalDate>,
    events: List<Event>,
    onShowEventDetail: (Event) -> Unit = {}
) {
    // Each lane is 28dp tall; the same value is reused as a Float for vertical offsets, so both
    // must change together.
    val rowHeight = 28.dp
    val rowSpacing = 0.dp

    val user = Session.shared.currentUser

    // Timed single-day events are left out; only all-day events without isMultiday appear here.
    val allDayEvents = remember(events) {
        events.filter { it.allDay == true && !it.isMultiday }
    }

    val multiDayEvents = remember(events) {
        events.filter { it.isMultiday }
    }

    val startOfWeek = dates.firstOrNull() ?: LocalDate.now()
    val endOfWeek = dates.lastOrNull() ?: LocalDate.now()
    // A single date means day view, where multi-day bars fill the whole width and show their day
    // position.
    val isWeekView = dates.size > 1

    val processedEvents = remember(dates, allDayEvents, multiDayEvents) {
        processDisplayEvents(multiDayEvents, allDayEvents, startOfWeek, endOfWeek)
    }

    // Lanes are numbered from 0, so the count is the highest lane plus one; three lanes give 84dp,
    // no events give 0.
    val maxLanes = processedEvents.maxOfOrNull { it.lane }?.plus(1) ?: 0
    val calculatedHeight = (maxLanes * (rowHeight + rowSpacing)).value

    Row(
        modifier = modifier.padding(start = 42.dp, top = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (processedEvents.isNotEmpty()) {
            BoxWithConstraints(
                modifier = Modifier
                    .height(calculatedHeight.dp)
                    .fillMaxWidth()
            ) {
                val totalWidth = with(LocalDensity.current) { maxWidth.toPx() }
                val containerWidth = dates.size
                val dayWidth = totalWidth / containerWidth

                processedEvents.forEach { item ->
                    val isOwn = item.event.createdById == user?.userId || item.event.attending.value == "yes"
                    val hasStartedBefore = eventStartsEarlier(startOfWeek, item.event)
                    val nextOccurence = eventEndsLater(endOfWeek, item.event)
                    val attendingColor = CalendarColor.shared.eventColor(item.event)
                    val title = getEventTitle(item.event)
                    // Only in day view does a multi-day event get a suffix such as "Trip 2 / 5".
                    val showPositionText = !isWeekView && item.isMultiDay && item.dayPosition != null && item.totalDays != null
                    val baseWidth = getEventWidth(isWeekView, item, totalWidth, dayWidth)
                    val minWidth = 50f
                    val width = maxOf(baseWidth, minWidth)
                    val computedTitle = if (showPositionText) "$title ${item.dayPosition} / ${item.totalDays}" else title
                    val rowHeight = 28f
                    // The x offset is the column index times the column width in pixels, converted
                    // to dp; the y offset is the lane times 28dp, so lane 2 sits 56dp down.
                    val offset = DpOffset(
                        x = with(LocalDensity.current) { (item.dayOffset * dayWidth).toDp() },
                        y = (item.lane.toFloat() * rowHeight).dp
                    )
                    EventCell(
                        title = computedTitle,
                        color = attendingColor,
                        textSize = 13,
                        attending = isOwn,
                        startedEarlier = hasStartedBefore,
                        endsLater = nextOccurence,
                        height = 26.dp,
                        width = with(LocalDensity.current) { width.toDp() },
                        offset = offset,
                        contentAlignment = Alignment.CenterStart,
                        onClick = {
                            onShowEventDetail(item.event)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds a DisplayEvent for each event overlapping startOfWeek..endOfWeek; lane 0 is a placeholder
 * until assignLanes replaces it.
 */
private fun processDisplayEvents(
    multiDayEvents: List<Event>,
    singleDayEvents: List<Event>,
    startOfWeek: LocalDate,
    endOfWeek: LocalDate
): List<DisplayEvent> {
    val result = mutableListOf<DisplayEvent>()

    multiDayEvents.forEach { event ->
        val start = toEventLocalDate(event.startDate)
        val end = toEventLocalDate(event.endDate)
        val minStart = LocalDate.MIN
        val minEnd = LocalDate.MIN
        // Events whose start or end converts to LocalDate.MIN are skipped.
        if (start == minStart || end == minEnd) return@forEach

        // An event lying wholly outside the range ends up with renderStart after renderEnd and is
        // dropped.
        val renderStart = maxOf(start, startOfWeek)
        val renderEnd = minOf(end, endOfWeek)

        if (renderStart > renderEnd) return@forEach

        val dayOffset = daysBetween(startOfWeek, renderStart)
        // An event ending exactly at midnight does not occupy its last day
        val extraDay = if (toEventLocalDateTime(event.endDate).toLocalTime() == LocalTime.MIDNIGHT) 0 else 1
        // The span uses the clipped dates; extraDay from the real end time applies only when the
        // end is shown. Example: a Mon 09:00 to Wed 00:00 event spans 2 days, but ending Wed 10:00 it spans 3.
        val daySpan = daysBetween(renderStart, renderEnd) + if (end > endOfWeek) 1 else extraDay
        // Unclipped length: Mon 09:00 to Wed 10:00 gives 2 + 1 = 3 days.
        val totalDays = daysBetween(start, end) + extraDay
        // One-based index of the first shown day within the event, clamped to 1 when the event
        // starts inside the range; an event starting Mon viewed on Wed gives 3.
        val dayPosition = daysBetween(start, startOfWeek) + 1

        result.add(
            DisplayEvent(
                event = event,
                startDate = renderStart,
                endDate = renderEnd,
                dayOffset = dayOffset,
                daySpan = daySpan,
                lane = 0,
                isMultiDay = true,
                dayPosition = maxOf(1, dayPosition),
                totalDays = totalDays
            )
        )
    }

    singleDayEvents.forEach { event ->
        val date = toEventLocalDate(event.startDate)
        val minDate = LocalDate.MIN
        // Single-day events are placed by start date alone.
        if (date == minDate || date < startOfWeek || date > endOfWeek) return@forEach

        val dayOffset = daysBetween(startOfWeek, date)
        result.add(
            DisplayEvent(
                event = event,
                startDate = date,
                endDate = date,
                dayOffset = dayOffset,
                daySpan = 1,
                lane = 0,
                isMultiDay = false
            )
        )
    }

    val laneAssigned = assignLanes(result)
    return laneAssigned
}

/**
 * Events are taken in start order, longer spans first on ties, and each goes into the lowest lane
 * whose last end date is strictly before its start. Example: A Mon–Wed takes lane 0, B Tue takes
 * lane 1, C Thu reuses lane 0; an event starting Wed would not fit lane 0.
 */
private fun assignLanes(events: List<DisplayEvent>): List<DisplayEvent> {
    val sorted = events.sortedWith(compareBy<DisplayEvent> { it.startDate }.thenByDescending { it.daySpan })
    val lanes = mutableMapOf<Int, LocalDate>()
    val assigned = mutableListOf<DisplayEvent>()

    sorted.forEach { event ->
        var lane = 0
        while (true) {
            val laneEnd = lanes[lane]
            if (laneEnd == null || laneEnd < event.startDate) break
            lane++
        }
        lanes[lane] = event.endDate
        assigned.add(event.copy(lane = lane))
    }
    return assigned
}

private fun daysBetween(from: LocalDate, to: LocalDate): Int = ChronoUnit.DAYS.between(from, to).toInt()

/**
 * Tells EventCell whether the bar runs past the last shown date; multi-day events compare the end
 * date from toAdjustedMultiDayEventEndLocalDate, others the plain end date.
 */
private fun eventEndsLater(endOfWeek: LocalDate, event: Event): Boolean = if (event.isMultiday) {
    toAdjustedMultiDayEventEndLocalDate(event.endDate) > endOfWeek
} else {
    toEventLocalDate(event.endDate) > endOfWeek
}

private fun eventStartsEarlier(startOfWeek: LocalDate, event: Event): Boolean = toEventLocalDate(event.startDate) < startOfWeek

/**
 * Uses the title when present, else the type or "Event" with its first letter titlecased, so
 * "meeting" becomes "Meeting"; an empty type gives an empty title.
 */
private fun getEventTitle(event: Event): String {
    event.title?.let { return it }
    val label = event.type ?: "Event"
    if (label.isEmpty()) return ""
    return label.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
}

/**
 * Week view sizes a bar by its span, e.g. 100px per day times 3 days gives 300px; day view uses
 * the full width. Both are at least 50px.
 */
private fun getEventWidth(isWeekView: Boolean, event: DisplayEvent, totalWidth: Float, dayWidth: Float): Float {
    return if (isWeekView) {
        val w = dayWidth * event.daySpan
        maxOf(w - 0f, 50f)
    } else {
        val w = totalWidth - 0f
        maxOf(w, 50f)
    }
}
