/*
 * Shows one calendar day as a 31-page horizontal pager. Each page has a header of all-day and
 * multi-day events above a vertically scrolling hour grid of timed events. A page's date is the
 * selected day plus its distance from page 15, and its slots are the view model's weekly events
 * for that weekday. Timed events pass through groupOverlappingEvents, assignLanesToGroup and
 * getClampedTimes to get their lane, width, offset and height. When a swipe settles, selectDate
 * moves the selected day, the pager jumps back to the centre and a refresh starts. All pages share
 * one ScrollState, and the height measured in Body drives the automatic scroll to the first event.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.ui.unit.times
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.toEventLocalDateTime
import com.dratebex.dratebex.modules.procalendar.components.EventCell
import com.dratebex.dratebex.modules.procalendar.components.HeaderEventList
import com.dratebex.dratebex.modules.procalendar.components.HourList
import com.dratebex.dratebex.modules.procalendar.components.TimeProgressBar
import com.dratebex.dratebex.modules.procalendar.components.TimelineGrid
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarEventSlot
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.model.startOfWeek
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarLayout

/**
 * calendarState.selectedDay must hold a date whenever this view is shown: the swipe handler and
 * every page dereference it with !!, while the auto-scroll effect simply returns on null.
 */
@Composable
fun ProCalendarDayView(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    bottomPadding: Dp = 0.dp,
    onShowEventDetail: (Event) -> Unit
) {
    // ---------------------------------------------------------------------------------------------
    // MARK: - Properties
    // ---------------------------------------------------------------------------------------------
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Height of the outer Box in pixels, reported by Body through onColumnHeightChange. It is zero
    // until the first layout, and it is a key of the auto-scroll effect, so that effect reruns
    // once a real height is known.
    var columnHeight by remember { mutableIntStateOf(0) }
    var currentPage by remember { mutableIntStateOf(15) }
    // Hour the timeline is scrolled to when a day is shown. The auto-scroll effect rewrites it and
    // never sets it later than defaultScrollToHour.
    var scrollToHour by remember { mutableIntStateOf(6) }
    val rowHeight = ProCalendarLayout.ROW_HEIGHT
    val hourListWidth = ProCalendarLayout.HOUR_LIST_WIDTH
    val pagerHeaderHeight = ProCalendarLayout.PAGER_HEADER_HEIGHT
    // Page 15 of 31 leaves 15 days before and 15 days after the selected day, matching the -15..15
    // range used for page dates.
    val pagerCenterPage = 15

    val currentUser = Session.shared.currentUser
    // Captured once and kept across recompositions, so the today highlight and the time bar keep
    // pointing at the same date even if the clock passes midnight while the view stays composed.
    val baseToday = remember { LocalDate.now() }
    val defaultScrollToHour = 6

    // Each page gets its own LocalDate
    val pagerState = rememberPagerState(
        initialPage = pagerCenterPage,
        pageCount = { 31 }
    )
    // atMost(1) keeps a fling from travelling more than one page from where it started.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(1)
    )
    val pageDates = remember(calendarState.selectedDay.value) {
        (-15..15).map { calendarState.selectedDay.value!!.plusDays(it.toLong()) }
    }

    // MARK: - Scroll Tracker
    // ---------------------------------------------------------------------------------------------
    LaunchedEffect(pagerState) {
        // Reacts each time the pager stops scrolling. With collectLatest, a handler still running
        // when the next stop arrives is cancelled.
        snapshotFlow { pagerState.isScrollInProgress }
            .distinctUntilChanged()
            .filter { isScrolling -> !isScrolling }
            .collectLatest {
                // Distance of the settled page from the centre in days. Page 16 gives +1 and page
                // 14 gives -1; settling back on 15 changes nothing.
                val offset = pagerState.currentPage - pagerCenterPage
                if (offset != 0) {
                    val newDate = calendarState.selectedDay.value!!.plusDays(offset.toLong())
                    selectDate(customCalendar, calendarState, newDate)
                    // Needed because page dates are relative to the selected day. Left on page 16
                    // after the day advanced, the visible page would show the new day plus one,
                    // and repeated swipes would run out of pages at 0 or 30.
                    pagerState.scrollToPage(pagerCenterPage)
                    // The refresh runs only after a real day change, not when a swipe snaps back
                    // to the same page.
                    onHorizontalSwipeRefresh(coroutineScope, calendarVM)
                }
            }
    }

    // ---------------------------------------------------------------------------------------------
    // MARK: - Scroll Tracker using Selection Date
    // ---------------------------------------------------------------------------------------------
    LaunchedEffect(calendarState.selectedDay.value, calendarVM.weeklyEvents, columnHeight) {
        // Keyed on the day, the weekly events and the measured height, so the target position is
        // recomputed whenever any of them changes; a null day does nothing.
        val date = calendarState.selectedDay.value ?: return@LaunchedEffect

        val weekEvents = calendarVM.filteredWeeklyEvents(date.startOfWeek())
        // DayOfWeek.value runs from Monday 1 to Sunday 7. So % 7 maps Sunday to 0 and leaves
        // Monday to Saturday as 1 to 6, the numbering compared against each slot's dayOfWeek.
        val filteredEvents = weekEvents.filter { it.dayOfWeek == (date.dayOfWeek.value % 7) }

        // A day without slots leaves the scroll position where it was.
        if (filteredEvents.isEmpty()) return@LaunchedEffect

        // Only timed events count, since all-day and multi-day ones sit in the header. Start hours
        // are clamped to this date, so an event running in from the previous day counts as hour 0.
        val earliest = filteredEvents.filter { it.eventCell.event.allDay != true && !it.eventCell.event.isMultiday }.minOfOrNull {
            val (startTime, _) = getClampedTimes(event = it.eventCell.event, currentDate = date)
            startTime.hour
        }

        // Takes the earliest start hour but never later than 6. An event at 04:30 gives 4, one at
        // 09:00 still gives 6, and a day with only header events also gives 6.
        scrollToHour = earliest?.coerceAtMost(defaultScrollToHour) ?: defaultScrollToHour

        // Wait until the content is measured and scrollable
        snapshotFlow { scrollState.maxValue }.first { it > 0 }

        // Each hour takes rowHeight + 1 dp, the same step AllEvents uses to place events. With a
        // row height of 40, hour 6 gives 41 × 6 = 246 dp, which is converted to pixels for
        // scrollTo.
        val scrollY = with(density) {
            ((rowHeight + 1) * scrollToHour).dp.toPx()
        }
        scrollState.scrollTo(scrollY.roundToInt())
    }

    // Tells the delegate about every selected day, the first one included. A swipe therefore
    // reaches the delegate twice: as onDayChange from selectDate and as onSelectDay here.
    LaunchedEffect(calendarState.selectedDay.value) {
        val selectedDay = calendarState.selectedDay.value
        if (selectedDay != null) {
            val eventDelegate = customCalendar.eventDelegate
            eventDelegate?.onSelectDay(selectedDay)
        }
    }

    // Only a drag start on the vertical timeline flags a user scroll; the programmatic scrollTo
    // above emits no drag interaction.
    LaunchedEffect(scrollState.interactionSource) {
        scrollState.interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) {
                calendarState.setUserScrolled(true)
            }
        }
    }

    // MARK: - Track screen
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the screen is tracked once each time this view enters the composition.
        SYTrack.shared.trackScreen("dayView", null)
    }

    // date receives baseToday, which the page content compares with each page's own date to pick
    // out today.
    Body(
        columnHeight = columnHeight,
        onColumnHeightChange = { columnHeight = it },
        calendarVM = calendarVM,
        pagerState = pagerState,
        flingBehavior = flingBehavior,
        pagerCenterPage = pagerCenterPage,
        scrollState = scrollState,
        calendarState = calendarState,
        bottomPadding = bottomPadding,
        date = baseToday,
        pagerHeaderHeight = pagerHeaderHeight,
        hourListWidth = hourListWidth,
        onShowEventDetail = onShowEventDetail,
        rowHeight = rowHeight,
        screenWidth = screenWidth,
        currentUser = currentUser,
    )
}

/**
 * Every page builds its own header and timeline, but all of them use the single scrollState, so
 * the vertical position carries over between days.
 */
@Composable
private fun Body(
    columnHeight: Int,
    onColumnHeightChange: (Int) -> Unit,
    calendarVM: ProCalendarViewModel,
    pagerState: PagerState,
    flingBehavior: TargetedFlingBehavior,
    pagerCenterPage: Int,
    scrollState: ScrollState,
    calendarState: ProCalendarState,
    bottomPadding: Dp,
    date: LocalDate,
    pagerHeaderHeight: Int,
    hourListWidth: Int,
    onShowEventDetail: (Event) -> Unit,
    rowHeight: Int,
    screenWidth: Dp,
    currentUser: User?,
) {
    // Reports its height in pixels on each layout pass, which feeds columnHeight back into the
    // parent and its auto-scroll effect.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                onColumnHeightChange(coordinates.size.height)
            },
    ) {
        // Swiping is disabled while the current month's events are being fetched.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            flingBehavior = flingBehavior,
            userScrollEnabled = !calendarVM.currentMonthEventListVM.fetchInProgress.value,
        ) { page ->
            val offsetIndex = page - pagerCenterPage
            // Same offset rule as the swipe handler: page 14 shows the day before the selected
            // day, and page 16 shows the day after.
            val sdDate = calendarState.selectedDay.value!!.plusDays(offsetIndex.toLong())
            val weekEventList = calendarVM.filteredWeeklyEvents(sdDate.startOfWeek())
            val filteredWeeklyEvents = weekEventList.filter { it.dayOfWeek == (sdDate.dayOfWeek.value % 7) }

            Column(modifier = Modifier.fillMaxSize()) {
                // Header rows
                DayHeaderRows(
                    date = date,
                    headerHeight = pagerHeaderHeight,
                    hourListWidth = hourListWidth,
                    onShowEventDetail = onShowEventDetail,
                    date1 = sdDate,
                    list = filteredWeeklyEvents,
                )

                // Hour labels and the event area sit in one vertically scrolled Row, so labels and
                // events move together.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(bottom = bottomPadding)
                ) {
                    // containerHeight is the measured Box height minus the header height, both in
                    // pixels.
                    HourList(
                        modifier = Modifier.width(hourListWidth.dp),
                        cellHeight = rowHeight,
                        containerHeight = columnHeight - with(LocalDensity.current) { pagerHeaderHeight.dp.roundToPx() },
                        width = hourListWidth
                    )

                    // Events & timeline & scroll
                    // ------------------------------------------------------------------------------------------------
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        TimelineGrid(numberOfLines = ProCalendarLayout.TOTAL_ROWS, rowHeight = rowHeight)
                        AllEvents(
                            screenWidth = screenWidth,
                            hourListWidth = hourListWidth,
                            rowHeight = rowHeight,
                            user = currentUser,
                            onShowEventDetail = onShowEventDetail,
                            date = sdDate,
                            list = filteredWeeklyEvents,
                        )
                        // The current-time bar appears only on the page whose date equals
                        // baseToday.
                        if (date == sdDate) {
                            TimeProgressBar(
                                modifier = Modifier,
                                containerHeight = columnHeight,
                                cellHeight = rowHeight,
                            )
                        }
                    }
                }
            }
        }
    }
}

// MARK: - Events display - Draw Events
@Composable
private fun AllEvents(
    screenWidth: Dp,
    hourListWidth: Int,
    rowHeight: Int,
    user: User?,
    onShowEventDetail: (Event) -> Unit,
    date: LocalDate,
    list: List<CalendarEventSlot>?
) {
    // Width left for events after the hour labels; every lane width below divides this value.
    val screenWidthD = screenWidth - hourListWidth.dp
    // Vertical scale: one hour of duration maps to rowHeight + 1 dp.
    val rowHD = (rowHeight + 1f).dp
    val raw = list?.map { it.eventCell.event } ?: emptyList()
    // Only events that are neither all-day nor multi-day are drawn on the grid; the header lists
    // the rest.
    val timed = raw.filter { it.allDay != true && !it.isMultiday }
    val groups = groupOverlappingEvents(timed)
    // Lanes are assigned per overlap group, so totalLanes, and with it the lane width, can differ
    // between groups on the same day.
    val laidOut = groups.flatMap { assignLanesToGroup(it) }

    laidOut.forEach { ev ->
        val startEvEx = ev.event.startDate.toEventLocalDateTime()
        val endEvEx = ev.event.endDate.toEventLocalDateTime()

        val (startTime, endTime) = getClampedTimes(ev.event, date)
        // Fractional hours, for example 09:45 becomes 9.75.
        val startHour = startTime.hour + startTime.minute / 60f
        // An event from 09:15 to 10:45 gives 10.75 - 9.25 = 1.5 hours; negative results are
        // floored to 0.
        val duration = (endTime.hour + endTime.minute / 60f - startHour).coerceAtLeast(0f)
        // An event that does not touch this date comes back from getClampedTimes as midnight to
        // midnight, giving duration 0, so it is skipped here along with anything that has no lane.
        if (duration == 0f || ev.totalLanes == 0) {
            println("\u26D4 Skipping zero-height or unassigned event: ${ev.event.title}")
            return@forEach
        }

        val laneWidth = screenWidthD / ev.totalLanes
        // Widen the event over the following lanes until one of them holds an overlapping event
        var span = 1
        // Example: with 3 lanes, an event in lane 0 grows into lane 1 when nothing there overlaps
        // it, and stops before lane 2 if an event there does. An event in the last lane keeps span
        // 1. The check uses unclamped start and end times.
        for (lane in (ev.lane + 1) until ev.totalLanes) {
            val hasOverlap = ev.siblingEvents.any { other ->
                other.second == lane &&
                        other.first.startDate.toEventLocalDateTime() < endEvEx &&
                        other.first.endDate.toEventLocalDateTime() > startEvEx
            }
            if (hasOverlap) break
            span++
        }

        // With a 300 dp event area, 3 lanes and span 2, the width is 200 dp. An event starting at
        // 9.75 hours sits 9.75 × (rowHeight + 1) dp from the top.
        val width = laneWidth * span
        val height = duration * rowHD
        val x = laneWidth * ev.lane
        val y = startHour * rowHD

        // These flags tell whether the event continues past this day or began before it. They are
        // passed to EventCell as endsLater and startedEarlier.
        val clampedEnd = ev.event.endDate.toEventLocalDateTime().isAfter(date.plusDays(1).atStartOfDay())
        val clampedStart = ev.event.startDate.toEventLocalDateTime().isBefore(date.atStartOfDay())
        // The event counts as the user's when its creator id equals the user's id or its attending
        // value is "yes".
        val isMine = ev.event.createdById == user?.userId || ev.event.attending.value == "yes"
        val color = CalendarColor.shared.eventColor(ev.event)
        // Only an event lasting exactly one hour gets its content centred vertically; shorter and
        // longer ones align to the top.
        val alignment = if (height == (rowHeight + 1).dp) Alignment.CenterStart else Alignment.TopStart
        // Falls back to the event type, then to an empty string.
        val title = ev.event.title ?: ev.event.type ?: ""

        EventCell(
            title = title,
            color = color,
            textSize = 13,
            attending = isMine,
            startedEarlier = clampedStart,
            endsLater = clampedEnd,
            height = height,
            width = width - 1.dp,
            offset = DpOffset(x, y),
            contentAlignment = alignment,
            onClick = {
                onShowEventDetail(ev.event)
            }
        )
    }

}

/**
 * date is today and date1 is the page's own date; the header shows the weekday name above the day
 * number and that day's all-day and multi-day events.
 */
@Composable
private fun DayHeaderRows(
    date: LocalDate,
    headerHeight: Int,
    hourListWidth: Int,
    onShowEventDetail: (Event) -> Unit,
    date1: LocalDate,
    list: List<CalendarEventSlot>?,
) {
    val dayName = date1.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    val dayNumber = date1.dayOfMonth
    val isToday = date1 == date

    // Keeps only all-day and multi-day events, with each event id once, so repeated slots for the
    // same event produce a single entry.
    val allEvents =
        list
            ?.filter { it.eventCell.event.allDay == true || it.eventCell.event.isMultiday }
            ?.distinctBy { it.eventCell.event.id }
            ?.map { it.eventCell.event }
            ?: emptyList()

    // The header can grow past headerHeight when the event list needs more room; each half starts
    // at headerHeight / 2 dp.
    Column(modifier = Modifier.fillMaxWidth().heightIn(min = headerHeight.dp)) {
        // Day Name
        Text(
            text = dayName,
            modifier = Modifier
                .height((headerHeight / 2).dp)
                .padding(start = hourListWidth.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)
                .copy(fontWeight = FontWeight.SemiBold),
        )
        HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)

        Row(
            modifier = Modifier
                .heightIn(min = (headerHeight / 2).dp)
                .padding(start = hourListWidth.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Day number, highlighted if today
            val dayNumberStyle = if (isToday) {
                // Today's number uses the tertiary text colour in semi-bold, while other days use
                // plain primary text.
                SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.tertiary)
                    .copy(fontWeight = FontWeight.SemiBold)
            } else {
                SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)
            }
            Text(
                text = "${dayNumber}",
                style = dayNumberStyle,
            )

            // Event list for the day
            Column(
                modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                HeaderEventList(
                    dates = listOf(date1),
                    events = allEvents,
                    onShowEventDetail = {
                        onShowEventDetail(it)
                    }
                )
            }
        }
        HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
    }
}

/**
 * Sorts events by start, then puts each one into the first group holding an event it overlaps, or
 * starts a new group. Events that only touch, where one ends as the next starts, do not overlap.
 * Groups are never merged, so an event overlapping members of two groups joins the one created
 * first. Events without an id are dropped, and a repeated id is kept once. Example: 09:00-10:00,
 * 09:30-11:00 and 11:00-12:00 give two groups, the first two together and the last alone.
 */
fun groupOverlappingEvents(events: List<Event>): List<List<Event>> {
    val sorted = events.sortedBy { it.startDate.toEventLocalDateTime() }
    val groups = mutableListOf<MutableList<Event>>()
    val visited = mutableSetOf<String>()

    for (event in sorted) {
        val id = event.id ?: continue
        if (visited.contains(id)) continue

        val s = event.startDate.toEventLocalDateTime()
        val e = event.endDate.toEventLocalDateTime()

        var foundGroup: MutableList<Event>? = null

        for (g in groups) {
            for (other in g) {
                val os = other.startDate.toEventLocalDateTime()
                val oe = other.endDate.toEventLocalDateTime()
                val overlap = !(e <= os || s >= oe)
                if (overlap) {
                    foundGroup = g
                    break
                }
            }
            if (foundGroup != null) break
        }

        if (foundGroup != null) {
            foundGroup.add(event)
        } else {
            groups.add(mutableListOf(event))
        }

        visited.add(id)
    }

    // Prints every group to standard output on each call.
    println("PRO-Cal-group: Grouped events:")
    groups.forEachIndexed { index, group ->
        println("PRO-Cal-group: Group $index:")
        group.forEach { event ->
            println("PRO-Cal-group: \u2022 ${event.title} ${event.startDate} -> ${event.endDate}")
        }
    }

    return groups
}

/**
 * Greedy first fit: each event, in list order, goes into the lowest lane where it overlaps
 * nothing, or else opens a new lane. Example: A 09:00-11:00, B 09:30-10:00 and C 10:00-12:00 give
 * A lane 0, B lane 1 and C lane 1, since C overlaps A but starts as B ends; totalLanes is 2. Every
 * result carries the same lane count and the same list of sibling pairs.
 */
fun assignLanesToGroup(group: List<Event>): List<PositionedEvent> {
    var lanes = mutableListOf<List<Event>>()

    fun findAvailableLaneIndex(event: Event): Int {
        val s = event.startDate.toEventLocalDateTime()
        val e = event.endDate.toEventLocalDateTime()

        for ((index, lane) in lanes.withIndex()) {
            val hasOverlap = lane.any { existing ->
                val os = existing.startDate.toEventLocalDateTime()
                val oe = existing.endDate.toEventLocalDateTime()
                s < oe && e > os
            }
            if (!hasOverlap) return index
        }
        return -1 // No available lane
    }

    for (event in group) {
        var laneIndex = findAvailableLaneIndex(event)
        if (laneIndex == -1) {
            lanes.add(listOf(event)) // New lane
        } else {
            lanes[laneIndex] = lanes[laneIndex] + event // Add to existing lane
        }
    }

    // Every (event, lane) pair in the group, the event itself included; AllEvents reads this list
    // to decide how far to widen each event.
    val flattened = lanes.flatMapIndexed { laneIndex, events ->
        events.map { it to laneIndex }
    }

    return lanes.mapIndexed { laneIndex, events ->
        events.map { event ->
            PositionedEvent(
                event = event,
                lane = laneIndex,
                totalLanes = lanes.size,
                siblingEvents = flattened
            )
        }
    }.flatten()
}

/**
 * Cuts an event's times to the span of currentDate. An event that does not touch that date returns
 * midnight to midnight, which callers treat as zero length. An event from Monday 22:00 to
 * Wednesday 02:00 gives 22:00-23:59 on Monday, 00:00-23:59 on Tuesday and 00:00-02:00 on
 * Wednesday.
 */
fun getClampedTimes(
    event: Event,
    currentDate: LocalDate
): Pair<LocalTime, LocalTime> {
    val start = event.startDate.toEventLocalDateTime()
    val end = event.endDate.toEventLocalDateTime()

    if (currentDate.isBefore(start.toLocalDate()) || currentDate.isAfter(end.toLocalDate())) {
        return Pair(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT)
    }

    val startTime = if (start.toLocalDate().isBefore(currentDate)) LocalTime.MIDNIGHT else start.toLocalTime()
    val endTime = if (end.toLocalDate().isAfter(currentDate)) LocalTime.of(23, 59) else end.toLocalTime()

    return Pair(startTime, endTime)
}

/**
 * Returns at once. It starts the current month's refresh on the IO dispatcher, and from that
 * refresh's completion callback calls refreshMonthlyEventsCache on the Main dispatcher.
 */
private fun onHorizontalSwipeRefresh(coroutineScope: CoroutineScope, calendarVM: ProCalendarViewModel) {
    coroutineScope.launch(Dispatchers.IO) {
        calendarVM.currentMonthEventListVM.refresh {
            coroutineScope.launch(Dispatchers.Main) {
                calendarVM.refreshMonthlyEventsCache()
            }
        }
    }
}

/**
 * Notifies the delegate with onDayChange before touching the state, then makes date both the only
 * selected day and the base date.
 */
private fun selectDate(cci: CustomCalendarInterface, state: ProCalendarState, date: LocalDate) {
    cci.eventDelegate?.onDayChange(date)
    state.selectSingleDay(date)
    state.setBaseDate(date)
}
