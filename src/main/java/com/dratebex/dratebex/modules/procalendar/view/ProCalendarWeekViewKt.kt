/*
 * Draws a swipeable week calendar: a fixed weekday header sits above a horizontal pager, and each
 * page of the pager shows one week. All-day and multi-day events go in a header strip, and timed
 * events are placed on a vertically scrolling hour grid. Every page works out its dates from the
 * selected day and its distance from the center page. So when a swipe settles, the code moves the
 * selected day by that many weeks, tells the calendar delegate, snaps the pager back to the center
 * and refreshes month events in the background. All pages share one vertical scroll state and one
 * measured container height.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.toEventLocalDateTime
import com.dratebex.dratebex.modules.procalendar.components.EventCell
import com.dratebex.dratebex.modules.procalendar.components.HeaderEventList
import com.dratebex.dratebex.modules.procalendar.components.HourList
import com.dratebex.dratebex.modules.procalendar.components.TimeProgressBar
import com.dratebex.dratebex.modules.procalendar.components.TimelineGrid
import com.dratebex.dratebex.modules.procalendar.components.WeekdayRow
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarEventSlot
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.DayCell
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarLayout
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.model.getWeekDates
import com.dratebex.dratebex.modules.procalendar.model.startOfWeek
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Holds the pager, scroll and measurement state for the week view and connects the swipe,
 * selection and tracking effects to it; the drawing itself is done by ProCalendarWeekViewBody.
 */
@Composable
fun ProCalendarWeekView(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    onShowDayViewAsModal: (LocalDate) -> Unit = {},
    onShowEventDetail: (com.dratebex.androidcoresdk.core.foundation.Event) -> Unit = {}
) {
    val currentUser = Session.shared.currentUser
    val today = remember { LocalDate.now() }
    // Passed to selectWeek, which keeps the passed date as the selection when this is true and
    // picks the first date of the week when it is false; selectWeek sets it to false at the end of
    // every call.
    val isInitialLoad = Ref.BooleanRef()
    isInitialLoad.element = remember { true }
    val density = LocalDensity.current
    // Screen width in dp as a float, used both for the day column width below and for the header
    // cell width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val hourListWidth = ProCalendarLayout.HOUR_LIST_WIDTH
    val pagerHeaderHeight = 32
    val rowHeight = ProCalendarLayout.ROW_HEIGHT
    // Hour row the view scrolls to once measured
    val targetRow = 6
    // How many pages in the pager
    val pagerPageCount = ProCalendarLayout.PAGER_TOTAL_PAGES
    // Center page
    val pagerCenterPage = 3

    // Starts on page 3 so there are pages on both sides to swipe to; a page's week is computed
    // from the selected day and the page offset, not stored per page.
    val pagerState = rememberPagerState(initialPage = pagerCenterPage) { pagerPageCount }

    val scrollState = rememberScrollState()
    // Limits a fling to at most one page, so a flung swipe moves the shown week by one in either
    // direction.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(1)
    )

    // Pager container height in pixels, written by onGloballyPositioned in the body; 0 means not
    // yet measured, and the scroll-to-row effect waits until it is above 0.
    val columnHeight = remember { mutableIntStateOf(0) }

    // Pixel width of one day column: the screen width minus the hour list, split into seven. For
    // example, a 400dp screen with a 50dp hour list gives 50dp per column, converted to px with
    // the current density.
    val columnWidthPx = with(density) { ((screenWidth - hourListWidth) / 7).dp.toPx() }

    val eventList = remember { mutableStateListOf<Event>() }
    val dateList = remember { mutableStateListOf<LocalDate>() }

    // Recalculate week page when a new date is selected
    val baseDate = calendarState.selectedDay.value

    // Weeks around the selected week
    val weekDates = remember(baseDate) {
        val startOfWeek = calendarState.selectedDay.value.startOfWeek()
        val pageOffset = -3..3

        pageOffset.map { startOfWeek.plusWeeks(it.toLong()) }
    }

    val coroutineScope = rememberCoroutineScope()

    // Forwards every interaction on the vertical scroll (presses, drags and so on) to
    // calendarState; the collection restarts only if the interaction source object changes.
    LaunchedEffect(scrollState.interactionSource) {
        scrollState.interactionSource.interactions.collect { interaction ->
            calendarState.onScrollInteraction(interaction)
        }
    }

    /** SWIPE FUNCTION **/
    LaunchedEffect(pagerState) {
        // Whenever a new page is selected, reset the calendar to show that week
        snapshotFlow { pagerState.isScrollInProgress }
            .distinctUntilChanged()
            .filter { !it }
            .collectLatest {
                // snapshotFlow emits the current value first, and it is false before any scroll,
                // so this block also runs once at start on the center page; collectLatest cancels
                // an unfinished run if scrolling stops again.
                val page = pagerState.currentPage
                // Page 4 moves the selected day one week ahead, page 2 one week back, and the
                // center page keeps the current week.
                val weekDate = calendarState.selectedDay.value.plusWeeks((page - pagerCenterPage).toLong())
                selectWeek(customCalendar, isInitialLoad, calendarState, weekDate)
                // Snapping back to the center keeps a page free on each side. Because pages read
                // their dates from the newly selected day, the center page then shows the week
                // that was just swiped to. The event refresh runs only when the page actually
                // changed.
                if (page != pagerCenterPage) {
                    pagerState.scrollToPage(pagerCenterPage)
                    onHorizontalSwipeRefresh(coroutineScope, calendarVM)
                }
            }
    }

    /** NOTIFY THE DELEGATE WHEN A NEW DAY IS SELECTED **/
    LaunchedEffect(calendarState.selectedDay.value) {
        // The delegate is not called while no day is selected.
        calendarState.selectedDay.value?.let { day ->
            customCalendar.eventDelegate?.onSelectDay(day)
        }
    }

    /** SEND SCREEN EVENT TO TRACKER **/
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the screen is tracked once each time this view enters the composition.
        SYTrack.shared.trackScreen("weekView", null)
    }

    ProCalendarWeekViewBody(
        scrollState = scrollState,
        density = density,
        hourListWidth = hourListWidth,
        columnHeightState = columnHeight,
        targetRow = targetRow,
        rowHeight = rowHeight,
        pagerHeaderHeight = pagerHeaderHeight,
        model = calendarVM,
        pagerState = pagerState,
        flingBehavior = flingBehavior,
        pagerCenterPage = pagerCenterPage,
        state = calendarState,
        onShowEventDetail = onShowEventDetail,
        customCalendar = customCalendar,
        screenWidth = screenWidth,
        onShowDayViewAsModal = onShowDayViewAsModal,
        today = today,
        columnWidthPx = columnWidthPx,
        currentUser = currentUser
    )

}

/**
 * Refreshes the month event list on the IO dispatcher; when the refresh calls back, it rebuilds
 * the monthly event cache on the main dispatcher. Both coroutines are launched in the caller's
 * scope, so they end if that scope is cancelled.
 */
private fun onHorizontalSwipeRefresh(scope: CoroutineScope, model: ProCalendarViewModel) {
    scope.launch(Dispatchers.IO) {
        model.currentMonthEventListVM.refresh {
            scope.launch(Dispatchers.Main) {
                model.refreshMonthlyEventsCache()
            }
        }
    }
}

/**
 * Applies a week change: tells the delegate, selects a day and resets the state's base date. The
 * date may be any day of the target week, because getWeekDates and startOfWeek derive that week
 * from it.
 */
private fun selectWeek(customCalendar: CustomCalendarInterface, isInitialLoad: Ref.BooleanRef, state: ProCalendarState, date: LocalDate) {
    // When selecting a new week, update the calendar with the first day in the new week:
    customCalendar.eventDelegate?.onWeekChange(date)
    val newDates = date.getWeekDates()
    if (isInitialLoad.element) {
        // On the first call the exact date is kept. At start that date is the selected day itself
        // (offset 0), so the first selection is left unchanged.
        state.selectSingleDay(date)
    } else {
        // On later calls the selection moves to the first date getWeekDates returns for the new
        // week, whichever weekday was selected before.
        state.selectSingleDay(newDates.first())
    }
    // reset the state base date for week view too
    val startSelectedWeek = date.startOfWeek()
    val startTodayWeek = LocalDate.now().startOfWeek()
    // Comparing week starts means any day of the current week matches. When the shown week
    // contains today, the base date is today's date; otherwise it is the week's first date.
    val weekBaseDate = if (startSelectedWeek == startTodayWeek) LocalDate.now() else newDates.first()
    state.setBaseDate(weekBaseDate)
    isInitialLoad.element = false
}

/**
 * Lays out timed events as a row of equal-width day columns. Each event is placed by its clamped
 * start and end hour, and overlapping events are split into side-by-side lanes.
 */
@Composable
private fun ProCalendarWeekViewAllEvents(
    width: Float,
    density: Density,
    rowHeight: Int,
    user: User?,
    onShowDayViewAsModal: (LocalDate) -> Unit,
    onShowEventDetail: (com.dratebex.androidcoresdk.core.foundation.Event) -> Unit,
    dates: List<LocalDate>,
    slots: List<com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarEventSlot>?
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // When slots is null no day boxes are added at all, so the row stays empty.
        dates.forEach { day ->
            if (slots != null) {
                // Slots number weekdays with Sunday as 0. java.time gives Monday 1 through Sunday
                // 7, so % 7 turns Sunday's 7 into 0 and leaves Monday to Saturday as 1 to 6.
                // All-day events are also dropped here.
                val eventsForDay = slots
                    .filter { it.dayOfWeek == day.dayOfWeek.value % 7 }
                    .map { it.eventCell.event }
                    .filter { it.allDay != true }

                // Each date gets an equal share of the row, and event cells are placed inside it
                // by absolute offset.
                Box(modifier = Modifier.weight(1f)) {
                    // --- PRE-PROCESS LAYOUT FOR THIS DAY ---
                    // 1. Group events that overlap in TIME
                    val overlapGroups = groupOverlappingEvents(eventsForDay)

                    // 2. Assign specific lanes within that group (Lane 0, Lane 1, etc.)
                    val processedEvents = overlapGroups.flatMap { group ->
                        assignLanesToGroup(group)
                    }

                    processedEvents.forEach { ev ->
                        // Calculate display times
                        val (clampedStart: LocalTime, clampedEnd: LocalTime) = getClampedTimes(ev.event, day)

                        // Converts to fractional hours so minutes count, e.g. 09:30 becomes 9.5.
                        val startHour = clampedStart.hour.toFloat() + (clampedStart.minute / 60f)
                        val endHour = clampedEnd.hour.toFloat() + (clampedEnd.minute / 60f)

                        // Geometry Calculations
                        val totalLanes = ev.totalLanes
                        val currentLane = ev.lane

                        // Lanes share the pixel column width evenly. For example, a 150px column
                        // with 3 lanes gives 50px lanes: lane 2 starts 100px in and its cell is
                        // 49px wide, leaving one pixel between neighbours.
                        val laneWidth = width / totalLanes
                        val offsetX = with(density) { (laneWidth * currentLane).toDp() }

                        // Each hour takes rowHeight plus one dp. With rowHeight 60, an event from
                        // 9:30 to 11:00 starts 9.5 × 61 = 579.5dp down and is 1.5 × 61 = 91.5dp
                        // tall.
                        val offsetY = with(density) { (startHour * (rowHeight + 1)).dp }
                        val eventHeight = ((endHour - startHour) * (rowHeight + 1)).dp
                        val eventWidth = with(density) { (laneWidth - 1).toDp() }

                        // Check if event continues into yesterday or tomorrow
                        val continuesFromYesterday = toEventLocalDateTime(ev.event.startDate).isBefore(day.atStartOfDay())
                        // The true start and end are compared with this day's midnight and the
                        // next midnight, so the cell can mark events that began before this day or
                        // run past it.
                        val continuesIntoTomorrow = toEventLocalDateTime(ev.event.endDate).isAfter(day.plusDays(1).atStartOfDay())
                        // The event counts as the user's own if its creator id equals the current
                        // user's id or its attending value is "yes".
                        val isSelf = ev.event.createdById == user?.userId || ev.event.attending.value == "yes"
                        val eventColor = CalendarColor.shared.eventColor(ev.event)

                        // A one-hour event is centered vertically, longer ones start at the top
                        val alignment = if (eventHeight == (rowHeight + 1).dp) Alignment.CenterStart else Alignment.TopStart

                        // Falls back to the event type, and to the literal "Event" when both title
                        // and type are null.
                        val title = ev.event.title ?: ev.event.type ?: "Event"

                        EventCell(
                            title = title,
                            color = eventColor,
                            textSize = 13,
                            attending = isSelf,
                            startedEarlier = continuesFromYesterday,
                            endsLater = continuesIntoTomorrow,
                            height = eventHeight,
                            width = eventWidth,
                            offset = DpOffset(offsetX, offsetY),
                            contentAlignment = alignment,
                            onClick = {
                                if (ev.totalLanes > 2) {
                                    // With more than two lanes each cell is at most a third of the
                                    // column wide, so a tap opens the whole day as a modal instead
                                    // of a single event's detail.
                                    onShowDayViewAsModal(day)
                                } else {
                                    onShowEventDetail(ev.event)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}


/**
 * Draws the fixed weekday header and then the pager. Each page stacks a date header row, the
 * all-day and multi-day event strip, and a vertically scrolling hour grid with timed events.
 */
@Composable
private fun ProCalendarWeekViewBody(
    scrollState: ScrollState,
    density: Density,
    hourListWidth: Int,
    columnHeightState: MutableIntState,
    targetRow: Int,
    rowHeight: Int,
    pagerHeaderHeight: Int,
    model: ProCalendarViewModel,
    pagerState: PagerState,
    flingBehavior: TargetedFlingBehavior,
    pagerCenterPage: Int,
    state: ProCalendarState,
    onShowEventDetail: (com.dratebex.androidcoresdk.core.foundation.Event) -> Unit,
    customCalendar: CustomCalendarInterface,
    screenWidth: Float,
    onShowDayViewAsModal: (LocalDate) -> Unit,
    today: LocalDate,
    columnWidthPx: Float,
    currentUser: com.dratebex.androidcoresdk.core.foundation.User?
) {
    var columnHeight by columnHeightState

    // Scroll to the target hour row once the column has been measured
    LaunchedEffect(Unit) {
        // This effect runs only once, so it first waits until the box has been measured.
        snapshotFlow { columnHeight }.first { it > 0 }
        // Both the container height and the scroll range must be above zero first; scrollTo clamps
        // to the current range, so scrolling earlier would stay at 0.
        snapshotFlow { scrollState.maxValue }.first { it > 0 }
        // Scrolls to the top of the target row. With rowHeight 60 and row 6 that is 6 × 61 =
        // 366dp, converted to pixels.
        val scrollTo = with(density) { ((rowHeight + 1) * targetRow).dp.toPx() }
        scrollState.scrollTo(scrollTo.roundToInt())
    }

    // Padded by the hour list width so the weekday labels sit over the day columns rather than
    // over the hour labels.
    Column(
        modifier = Modifier
            .padding(start = hourListWidth.dp)
    ) {
        WeekdayRow(Modifier.height(pagerHeaderHeight.dp), true)
    }
    HorizontalDivider(color = MaterialTheme.customColorScheme.component.calendar.divider)
    // Pager content: each page is a week
    Box(modifier = Modifier
        .fillMaxSize()
        .onGloballyPositioned { coordinates -> columnHeight = coordinates.size.height }
    ) {
        // Swiping is turned off while the month event list is fetching, so a week change cannot
        // start during a fetch.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            flingBehavior = flingBehavior,
            userScrollEnabled = !model.currentMonthEventListVM.fetchInProgress.value
        ) { page ->
            // Week dates relative to the selected day
            val weekDates = ProCalendarWeekView_getWeekDatesForPage(
                page,
                pagerCenterPage,
                date = state.selectedDay.value
            )
            // The page's events are looked up by the first date of its week.
            val weekSlots = model.filteredWeeklyEvents(weekDates.first())
            // The timed and header filters are exact opposites, so every slot lands in exactly one
            // of the two: in the hour grid, or, if all-day or multi-day, in the header strip.
            val timedSlots = weekSlots.filter {
                it.eventCell.event.allDay != true && !it.eventCell.event.isMultiday
            }
            // The same event can appear in several slots, so only one entry per event id is kept.
            val headerEvents = weekSlots
                .filter { it.eventCell.event.allDay == true || it.eventCell.event.isMultiday }
                .map { it.eventCell.event }
                .distinctBy { it.id }

            Column(modifier = Modifier.fillMaxSize()) {
                ProCalendarWeekViewWeekHeaderRow(
                    headerHeight = pagerHeaderHeight,
                    hourListWidth = hourListWidth,
                    state = state,
                    model = model,
                    customCalendar = customCalendar,
                    width = screenWidth,
                    onShowDayViewAsModal = onShowDayViewAsModal,
                    dates = weekDates
                )
                HeaderEventList(
                    dates = weekDates,
                    events = headerEvents,
                    onShowEventDetail = onShowEventDetail
                )
                HorizontalDivider(color = MaterialTheme.customColorScheme.component.calendar.divider)
                // Uses the shared scrollState, so the vertical position is the same on every page
                // and is kept across swipes.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                ) {
                    // The hour list gets the container height minus the weekday header height,
                    // both in pixels.
                    HourList(
                        modifier = Modifier.width(hourListWidth.dp),
                        cellHeight = rowHeight,
                        containerHeight = columnHeight - with(density) { pagerHeaderHeight.dp.roundToPx() },
                        width = hourListWidth
                    )
                    // Grid, events and the time bar are stacked in one Box and drawn in that
                    // order, so events sit on top of the grid lines and the bar on top of the
                    // events.
                    Box(modifier = Modifier.weight(1f)) {
                        TimelineGrid(ProCalendarLayout.TOTAL_ROWS, rowHeight)
                        ProCalendarWeekViewAllEvents(
                            columnWidthPx,
                            density,
                            rowHeight,
                            currentUser,
                            onShowDayViewAsModal,
                            onShowEventDetail,
                            weekDates,
                            timedSlots
                        )
                        // Time progress bar when today is in this week
                        if (weekDates.contains(today)) {
                            // Only a page whose week contains today's date shows the current-time
                            // bar.
                            TimeProgressBar(
                                modifier = Modifier,
                                containerHeight = columnHeight,
                                cellHeight = rowHeight
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one weighted cell per date; tapping a cell selects that day and also opens it as a modal.
 */
@Composable
private fun ProCalendarWeekViewWeekHeaderRow(
    headerHeight: Int,
    hourListWidth: Int,
    state: ProCalendarState,
    model: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    width: Float,
    onShowDayViewAsModal: (LocalDate) -> Unit,
    dates: List<LocalDate>
) {
    Row(
        modifier = Modifier
            .height(headerHeight.dp)
            .padding(start = hourListWidth.dp)
            .fillMaxWidth()
    ) {
        dates.forEach { d ->
            Column(
                 modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // cellWidth is the full screen width divided by seven, while the surrounding
                // Column's weight sets the space the cell gets in the row.
                DayCell(
                    calendarState = state,
                    calendarVM = model,
                    customCalendar = customCalendar,
                    day = d,
                    isCurrentMonth = true,
                    cellWidth = (width / 7).dp,
                    cellHeight = CELL_HEIGHT_SIZE,
                    onClick = { day ->
                        state.selectSingleDay(day)
                        onShowDayViewAsModal(day)
                    }
                )
            }
        }
    }
}

// Dates of the week shown on a pager page
private fun ProCalendarWeekView_getWeekDatesForPage(page: Int, pagerCenterPage: Int, date: LocalDate): List<LocalDate> {
    // Seven days from the start of the week
    val start = date.startOfWeek().plusWeeks((page - pagerCenterPage).toLong())

    // For page 4 with center page 3, this gives the seven days starting one week after the
    // selected day's week start; the list always has seven dates.
    return (0..6).map { start.plusDays(it.toLong()) }
}
