/*
 * Renders a month calendar screen: a weekday header, a horizontal pager with one page per entry of
 * calendarState.listMonths, and below it the selected month's events grouped by date, all inside
 * one lazy column. Each time the pager settles on a page, the view model's current month event
 * list is replaced for that month. That list is then either refreshed asynchronously or the month
 * is selected directly, and both paths can change the selected day. A change of selected day moves
 * the pager to that day's month and re-filters the list. selectedMonthIndex and
 * monthIndexBeforeHidden are shared by the effects, and -1 in the latter means no page was saved
 * while the pager was scrolled out of view.
 */
package com.dratebex.dratebex.modules.procalendar.view

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventCollection
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.calendarContentDivider
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.procalendar.components.WeekdayRow
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.MonthView
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/**
 * The default day cell width and height
 */
val CELL_WIDTH_SIZE = 32.dp
/**
 * Day cells are square: the height always equals the width.
 */
val CELL_HEIGHT_SIZE = CELL_WIDTH_SIZE

/**
 * Calendar Month view
 * @param calendarState
 * @param calendarVM
 * @param customCalendar
 * @param onShowEventDetail
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProCalendarSimpleView(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    onShowEventDetail: (Event) -> Unit
) {
    val scope = rememberCoroutineScope()
    val visibleWeeks = calendarState.calendarUiState.value
    // indexOfFirst yields -1 when no month in listMonths matches the selected day's year and
    // month.
    val selectedMonthIndex = remember { mutableIntStateOf(calendarState.listMonths.indexOfFirst {
        it.yearMonth.year == calendarState.selectedDay.value.year && it.yearMonth.month == calendarState.selectedDay.value.month}) }
    val pagerState = rememberPagerState(initialPage = selectedMonthIndex.intValue) { calendarState.listMonths.size }
    val listState = rememberLazyListState()
    val indicatorScrollState = rememberLazyListState()
    // atMost(1) limits a single fling to moving one month, however fast the swipe.
    val fling = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(1)
    )
    // Holds the month index saved while the pager item is scrolled off the top of the list; -1
    // means nothing is saved.
    val monthIndexBeforeHidden = remember { mutableIntStateOf(-1) }

    //LaunchedEffects for scrolling
    LaunchedEffect(listState) {
        // The pager is item 0 of the LazyColumn, so first index 1 means it has scrolled out of
        // view and the current month is saved. Returning to index 0 with a saved month clears the
        // marker before scrollToPage. This lets the page collector treat the restored page as a
        // normal selection. collectLatest cancels a pending scroll if the index changes again.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collectLatest { firstIndex ->
                if (firstIndex == 1) {
                    monthIndexBeforeHidden.intValue = selectedMonthIndex.intValue
                }
                if (firstIndex == 0 && monthIndexBeforeHidden.intValue != -1) {
                    val tmpIndex = monthIndexBeforeHidden.intValue
                    monthIndexBeforeHidden.intValue = -1
                    pagerState.scrollToPage(tmpIndex)
                }
            }
    }

    // Runs for every settled page. While a month is saved as hidden, only the event list and
    // indicator are updated, and selectedMonthIndex and the month selection are left unchanged.
    LaunchedEffect(pagerState) {
        // Collect from the pager state a snapshotFlow reading the currentPage
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            try {
                    val tempMonth = calendarState.listMonths[page]
                    calendarVM.currentMonthEventListVM = customCalendar.dataSource.eventListVM(
                        tempMonth.yearMonth, calendarState.displayLeadingTrailingDates.value)
                    // Update indicator scroll position
                    // CHECK visible window
                    val itemIndex = page
                    // Keeps the page one item inside the visible indicator range. For example,
                    // with items 3..7 visible (window 5), page 7 exceeds 6 and scrolls to 7-5+2=4,
                    // showing 4..8. With first item 3, page 3 scrolls to 2. When no indicator
                    // items are laid out, the window is 0 and this step is skipped.
                    val visibleWindow =
                        indicatorScrollState.layoutInfo.visibleItemsInfo.size

                    if (visibleWindow > 0) {
                        val lastItemIndex =
                            indicatorScrollState.layoutInfo.visibleItemsInfo.last().index
                        val firstItemIndex = indicatorScrollState.firstVisibleItemIndex
                        if (itemIndex > lastItemIndex - 1) {
                            indicatorScrollState.scrollToItem(itemIndex - visibleWindow + 2, 0)
                        } else if (itemIndex <= firstItemIndex + 1) {
                            indicatorScrollState.scrollToItem(
                                maxOf(itemIndex - 1, 0),
                                0
                            )
                        }
                    }
                    if (monthIndexBeforeHidden.intValue == -1) {
                        selectedMonthIndex.intValue = itemIndex

                        // Stale data goes through an asynchronous refresh, which selects the month
                        // only after a successful reload. Otherwise the month is selected
                        // immediately.
                        if (calendarVM.currentMonthEventListVM.needToRefresh()) {
                            onHorizontalSwipeRefresh(scope, calendarVM, calendarState, customCalendar, itemIndex)
                        } else {
                            selectMonth(calendarState, customCalendar, itemIndex)
                        }
                    }


            } catch (e: Exception) {
                // Any exception from this page, including an out-of-range page index, is only
                // logged, and the collector keeps running for later pages.
                Log.d("ProCalendar", e.message.toString())
            }
        }
    }

    // Keyed on the selected day, so it reruns on every change, including taps in MonthView and
    // days set by selectMonth. It notifies the delegate, moves the pager only when the day lies in
    // another month, and then re-filters the event list for that day.
    LaunchedEffect(calendarState.selectedDay.value) {
        val tmpSelectedDay = calendarState.selectedDay.value ?: return@LaunchedEffect
        customCalendar.eventDelegate?.onSelectDay(tmpSelectedDay)
        val pagerTargetPage = calendarState.listMonths.indexOfFirst {
                it.yearMonth == YearMonth.from(tmpSelectedDay)
        }
        if (pagerState.currentPage != pagerTargetPage) {
            pagerState.scrollToPage(pagerTargetPage)
        }
        calendarVM.currentMonthEventListVM.filterCollection(
            selectedDate = calendarState.selectedDay.value,
            selectedTeamIds = calendarVM.selectedTeamIds,
            gamesOnly = calendarVM.gamesOnly)
    }

    // Track whether the event list is being dragged
    LaunchedEffect(listState.interactionSource) {
        // Press or drag start marks the list as scrolling, and drag stop or cancel clears it.
        // Other interactions leave the flag unchanged.
        listState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press, is DragInteraction.Start -> calendarState.isScrolling = true
                is DragInteraction.Stop, is DragInteraction.Cancel -> calendarState.isScrolling = false
            }
        }
    }

    // The Unit key makes the screen tracking call run once when the composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("monthViewSimple", null)
    }

    WeekdayRow()
    HorizontalDivider(color = MaterialTheme.customColorScheme.component.calendarContentDivider)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.page),
        state = listState,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        item {
            HorizontalPager(
                state = pagerState,
                flingBehavior = fling,
                userScrollEnabled = !calendarVM.currentMonthEventListVM.fetchInProgress.value,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.background(MaterialTheme.customColorScheme.surface.secondary)
            ) { page ->
                val month = calendarState.listMonths[page]
                // A tap selects that single day, which triggers the selected-day effect above.
                MonthView(
                    calendarState = calendarState,
                    calendarVM = calendarVM,
                    customCalendar = customCalendar,
                    month = month,
                    cellHeight = 55.dp,
                    onShowEventDetail = onShowEventDetail,
                    onClick = { tapDate ->
                        calendarState.selectSingleDay(tapDate)
                    }
                )
            }
        }

        // Below the pager, a fetch in progress shows an empty item, an empty filtered result shows
        // the empty state, and otherwise each collection gets one card.
        if (calendarVM.currentMonthEventListVM.fetchInProgress.value == true) {
            item {
            }
        } else if (calendarVM.currentMonthEventListVM.filteredCollections.isEmpty()){
            item {
                Row(modifier = Modifier.padding(10.dp)) {
                    ProCalendarSimpleView_CalendarEmptyStateView(customCalendar)
                }
            }
        } else {
            items(calendarVM.currentMonthEventListVM.filteredCollections) { tmpCollection: EventCollection ->
                ProCalendarSimpleView_EventCard(onShowEventDetail, tmpCollection)
            }
        }
        item {
        }
    }
}

@Composable
private fun ProCalendarSimpleView_CalendarEmptyStateView(cci: CustomCalendarInterface) {
    // Only the calendar type "teamCalendar" produces "team" in the message. Every other type
    // produces "group".
    val tmpString = if (cci.dataSource.calendarType == "teamCalendar") {"team"} else {"group"}
    SYEmptyStateView(
        modifier = Modifier.padding(10.dp),
        imageName = R.drawable.sy_icon_calendar,
        title = "Manage Your Schedule",
        description = "Tap blue + button to create games or events to be added to your $tmpString's calendar."
    )
}

@Composable
private fun ProCalendarSimpleView_DateSection(collection: EventCollection) {
    val todayTextColor = MaterialTheme.customColorScheme.component.calendar.todayText
    val date: LocalDate = collection.sectionDate
    // The date is converted to the start of the day in the system zone only to read its weekday,
    // month and day, which match the LocalDate's own fields.
    val time: ZonedDateTime = date.atStartOfDay(ZoneId.systemDefault())
    // Names come from the default locale in full form, so an English Monday in March on the 4th
    // renders as "MONDAY" and "MARCH 4".
    val dayOfWeek: String = time.dayOfWeek.getDisplayName(
        java.time.format.TextStyle.FULL,
        Locale.getDefault()
    )
    val month: String = time.month.getDisplayName(
        java.time.format.TextStyle.FULL,
        Locale.getDefault()
    )
    val day = time.dayOfMonth.toString()
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dayOfWeek.uppercase(),
            style = SYTextSize.syFontSizeXL(FontWeight.Bold),
            color = MaterialTheme.customColorScheme.component.calendar.todayText
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "${month} ${day}".uppercase(),
            style = SYTextSize.syFontSizeXL(FontWeight.Medium),
            color = todayTextColor
        )
    }
}

@Composable
private fun ProCalendarSimpleView_EventCard(
    onShowEventDetail: (Event) -> Unit,
    collection: EventCollection
) {
    // A collection with no event view models renders nothing, not even its date header.
    if (collection.eventVMs.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ProCalendarSimpleView_DateSection(collection)
            // The click callback only fires when the event view model holds a non-null event.
            collection.eventVMs.forEach { eventVM ->
                EventCardSummary(
                    eventVM,
                    onClick = { eventVM.event?.let { onShowEventDetail(it) } })
            }
        }
    }
}
/**
 * Refreshes the current month's events after the pager moved to another page
 */
private fun onHorizontalSwipeRefresh(
    scope: CoroutineScope,
    model: ProCalendarViewModel,
    state: ProCalendarState,
    cci: CustomCalendarInterface,
    currentPage: Int
) {
    // The refresh starts on the IO dispatcher, and its callback hops to Main before touching
    // calendar state.
    scope.launch(Dispatchers.IO) {
        model.currentMonthEventListVM.refresh { error ->
            scope.launch(Dispatchers.Main) {
                // On error nothing is selected, filtered or cached, so the pager shows the new
                // page while the selected day stays in its old month.
                if (error == null) {
                    // Select the month for the current page and
                    // Refresh cache for current month
                    selectMonth(state, cci, currentPage)
                    // Filtering runs after selectMonth so the list uses the possibly updated
                    // selected day, and the monthly cache is refreshed last.
                    model.currentMonthEventListVM.filterCollection(
                        selectedDate = state.selectedDay.value,
                        selectedTeamIds = model.selectedTeamIds,
                        gamesOnly = model.gamesOnly
                    )
                    model.refreshMonthlyEventsCache()
                }
            }
        }
    }
}

/**
 * change the selected month
 * switch to this month if the month is changed
 */
private fun selectMonth(
    state: ProCalendarState,
    cci: CustomCalendarInterface,
    page: Int
) {
    val month = state.listMonths[page]
    // The delegate hears about every month change, even when the selected day already lies in that
    // month.
    cci.eventDelegate?.onMonthChange(month.yearMonth)

    // The selected day is kept when it already falls in this month, so swiping back to its month
    // does not reset it.
    if (month.yearMonth.year == state.selectedDay.value.year &&
        month.yearMonth.month == state.selectedDay.value.month) {
        return
    }

    // If this month selected by user, we will switch the selected date to that month
    val today = LocalDate.now()
    // Swiping to the current month selects today's day of month, which is today itself. Any other
    // month selects its first day.
    val targetDate = if (month.yearMonth.year == today.year && month.yearMonth.month == today.month) {
        LocalDate.of(
            month.yearMonth.year,
            month.yearMonth.month,
            today.dayOfMonth
        )
    } else {
        LocalDate.of(month.yearMonth.year, month.yearMonth.month, 1)
    }

    // Selecting the day triggers the selected-day effect, which re-filters the list. baseDate is
    // set to the same date.
    state.selectSingleDay(targetDate)
    state.baseDate = targetDate
}
