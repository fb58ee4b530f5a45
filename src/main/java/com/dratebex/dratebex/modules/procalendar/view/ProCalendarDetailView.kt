/*
 * Renders the scrollable month-by-month calendar as a weekday header above a horizontal pager of
 * month grids, all inside a vertical scroll. The pager's current page drives most of the work.
 * Each page change swaps in that month's event list view model and keeps the month indicator in
 * view. It then either refreshes that month's events or selects a default day. Selecting a day
 * elsewhere feeds back by scrolling the pager to that day's month. A saved month index lets the
 * pager be restored after a separate list scrolls away and back, and analytics are sent once on
 * first composition.
 */
package com.dratebex.dratebex.modules.procalendar.view

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.dratebex.modules.procalendar.components.WeekdayRow
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.MonthView
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import com.dratebex.dratebex.ui.theme.backgroundColor
import com.dratebex.dratebex.ui.theme.dividerColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ProCalendarDetailView(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    onShowDayViewAsModal: (date: LocalDate) -> Unit,
    onShowEventDetail: (event: Event) -> Unit,
) {
    // Integer division happens before converting to dp, so a 411 dp wide screen gives 58 dp cells
    // and the leftover dp are dropped.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val cellWidth = (screenWidth / 7).dp
    val coroutineScope = rememberCoroutineScope()
    val showBottomPadding = remember {
        mutableStateOf(false)
    }
    val verticalScrollState = rememberScrollState()
    val calendarUiState = calendarState.calendarUiState.value
    // Starts at the index of the month that contains the selected day; after that it is updated by
    // the pager effect, not by recomposition.
    val selectedMonthIndex = remember {
        mutableIntStateOf(
            calendarState.listMonths.indexOfFirst {
                it.yearMonth.year == calendarState.selectedDay.value.year && it.yearMonth.month == calendarState.selectedDay.value.month
            }
        )
    }
    // The page count is read through a lambda, so it follows the current size of listMonths.
    val pagerState = rememberPagerState(initialPage = selectedMonthIndex.intValue, pageCount = {
        calendarState.listMonths.size
    })
    val indicatorScrollState = rememberLazyListState()
    // A fling moves at most one month from where the drag started.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(1)
    )
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = 0,
        initialFirstVisibleItemScrollOffset = 0
    )

    // -1 means nothing is saved. Any other value is a month index held while the list is scrolled
    // past its first item, and it also stops month selection in the pager effect.
    val monthIndexBeforeHidden = remember {
        mutableIntStateOf(-1)
    }

    // Tells the delegate about the new month, then picks the day to select: today if the month is
    // the current month, otherwise the 1st. The selection and base date change only when the
    // selected day lies in a different month, so a day already chosen in that month is kept.
    fun selectMonth(index: Int) {
        val monthScrollTo = calendarState.listMonths[index]
        customCalendar.eventDelegate?.onMonthChange(monthScrollTo.yearMonth)
        val currentDate = LocalDate.now()
        var defaultSelectDay =
            LocalDate.of(monthScrollTo.yearMonth.year, monthScrollTo.yearMonth.month, 1)
        if (monthScrollTo.yearMonth.year == currentDate.year && monthScrollTo.yearMonth.month == currentDate.month) {
            defaultSelectDay = LocalDate.of(
                monthScrollTo.yearMonth.year,
                monthScrollTo.yearMonth.month,
                currentDate.dayOfMonth
            )
        }
        if (YearMonth.from(calendarState.selectedDay.value) != monthScrollTo.yearMonth) {
            calendarState.selectSingleDay(defaultSelectDay)
            calendarState.setBaseDate(defaultSelectDay)
        }
    }

    // Refreshes the page's event list on the IO dispatcher. The callback hops back to Main, and
    // only a null error leads to selecting the month and rebuilding the monthly events cache;
    // after a failed refresh the previous selection stays.
    fun onHorizontalSwipeRefresh(currentPage: Int) {
        coroutineScope.launch(Dispatchers.IO) {
            calendarVM.currentMonthEventListVM.refresh { error ->
                coroutineScope.launch(Dispatchers.Main) {
                    if (error == null) {
                        selectMonth(currentPage)
                        calendarVM.refreshMonthlyEventsCache()
                    }
                }
            }
        }
    }

    // collectLatest cancels an unfinished restore if the first visible index changes again before
    // scrollToPage returns.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collectLatest { index ->
            // Remember the selected month when the list scrolls away and restore it when it comes back
            if (index == 1) {
                monthIndexBeforeHidden.intValue = selectedMonthIndex.intValue
            }
            if (index == 0 && monthIndexBeforeHidden.intValue != -1) {
                val restoreIndex = monthIndexBeforeHidden.intValue
                // The saved index is cleared before scrolling, so the pager effect that runs for
                // the restored page treats it as a normal page change.
                monthIndexBeforeHidden.intValue = -1
                pagerState.scrollToPage(restoreIndex)
            }
        }
    }

    // Runs for each change of currentPage. collectLatest drops the work for a page the user has
    // already swiped past, and any exception, such as an index out of range, is only logged.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            try {
                val month = calendarState.listMonths[page]
                // The view model's event list is replaced for the new month before the check below
                // decides whether it needs a refresh.
                calendarVM.currentMonthEventListVM = customCalendar.dataSource.eventListVM(
                    month.yearMonth,
                    calendarState.displayLeadingTrailingDates.value
                )
                val visibleItemCount = indicatorScrollState.layoutInfo.visibleItemsInfo.size
                if (visibleItemCount > 0) {
                    val lastVisibleIndex = indicatorScrollState.layoutInfo.visibleItemsInfo.last().index
                    val firstVisibleIndex = indicatorScrollState.firstVisibleItemIndex
                    // Keeps the current page one item away from either edge of the month
                    // indicator. With items 0 to 5 visible (six items), page 5 is greater than 4
                    // and scrolls to item 5 - 6 + 2 = 1. With items 3 to 8 visible, page 4 scrolls
                    // to item 3.
                    if (page > lastVisibleIndex - 1) {
                        indicatorScrollState.scrollToItem(page - visibleItemCount + 2, 0)
                    } else if (page <= firstVisibleIndex + 1) {
                        indicatorScrollState.scrollToItem((page - 1).coerceAtLeast(0), 0)
                    }
                }
                // While a month index is saved, pages change without updating the selected month,
                // selecting a day or refreshing events.
                if (monthIndexBeforeHidden.intValue == -1) {
                    selectedMonthIndex.intValue = page
                    if (calendarVM.currentMonthEventListVM.needToRefresh()) {
                        onHorizontalSwipeRefresh(page)
                    } else {
                        selectMonth(page)
                    }
                }
            } catch (e: Exception) {
                Log.d("ProCalendar", e.message.toString())
            }
        }
    }

    // Keyed on the selected day, so a day picked in another month scrolls the pager to that month
    // and the pager effect then loads it. selectMonth keeps the picked day because its month
    // already matches.
    LaunchedEffect(calendarState.selectedDay.value) {
        calendarState.selectedDay.value?.let { selectedDay ->
            customCalendar.eventDelegate?.onSelectDay(selectedDay)
            val newIndex = calendarState.listMonths.indexOfFirst {
                it.yearMonth == YearMonth.from(
                    selectedDay
                )
            }
            if (pagerState.currentPage != newIndex) {
                pagerState.scrollToPage(newIndex)
            }
        }
    }

    // Re-runs on every change of the scroll offset. Between the top and the bottom, the padding
    // keeps its last value.
    LaunchedEffect(verticalScrollState.value) {
        if (verticalScrollState.value == verticalScrollState.maxValue) {
            // Bottom of the screen is reached, show padding
            showBottomPadding.value = true
        } else if (verticalScrollState.value == 0) {
            // Top of the screen is reached, hide padding (or reset padding to initial)
            showBottomPadding.value = false
        }
    }

    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("monthViewDetail", null)
        SYTrack.shared.trackFeatureUsage("pro_calendar", "pro_calendar_detail_view", null)
    }

    WeekdayRow(useWeight = true)

    HorizontalDivider(color = MaterialTheme.dividerColor)

    Column(
        modifier = Modifier
            .verticalScroll(verticalScrollState),
        verticalArrangement = Arrangement.Top
    ) {
        // Swiping is disabled while the current month's events are being fetched, so the page
        // cannot change during a refresh.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.background(MaterialTheme.backgroundColor),
            verticalAlignment = Alignment.Top,
            flingBehavior = flingBehavior,
            userScrollEnabled = !calendarVM.currentMonthEventListVM.fetchInProgress.value,
        ) { page ->
            val monthModel = calendarState.listMonths[page]
            // Pairs a list copy of the team ids with the games-only flag, so the remember below
            // recomputes when either filter or that month's events change.
            val filterKey = calendarVM.selectedTeamIds.toList() to calendarVM.gamesOnly
            val eventList = calendarVM.monthlyEvents[monthModel.yearMonth]
            // remember filtered event to prevent filter refresh if current event same month
            val monthEvents = remember(monthModel.yearMonth, filterKey, eventList) {
                calendarVM.filteredMonthlyEvents(monthModel.yearMonth)
            }
            val cellHeight = 120.dp
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // A tap on a day selects only that day and also opens it as a modal.
                MonthView(
                    calendarState = calendarState,
                    calendarVM = calendarVM,
                    customCalendar = customCalendar,
                    month = monthModel,
                    monthlyEventCells = monthEvents,
                    cellWidth = cellWidth,
                    cellHeight = cellHeight,
                    onShowDayViewAsModal = onShowDayViewAsModal,
                    onShowEventDetail = onShowEventDetail,
                    onClick = { date ->
                        calendarState.selectSingleDay(date)
                        onShowDayViewAsModal(date)
                    }
                )
            }
            // Once the bottom has been reached, six rows of 120 dp add 720 dp of space below the
            // month.
            if (showBottomPadding.value) {
                Spacer(modifier = Modifier.height(cellHeight * 6))
            }
        }
    }
}
