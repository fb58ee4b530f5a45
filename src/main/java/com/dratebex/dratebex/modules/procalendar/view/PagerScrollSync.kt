/*
 * Moves the calendar selection by the number of pages the pager has moved from its center. It then
 * loads the event list for the target date's month and refreshes that list when needed.
 */
package com.dratebex.dratebex.modules.procalendar.view

import K0.h0_2
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.YearMonth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Shifts the selected day by the pager's week offset from the center page, then recenters the pager.
private suspend fun syncPagerToSelectedWeek(
    value: Boolean,
    pagerState: h0_2,
    pagerCenterPage: Int,
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    coroutineScope: CoroutineScope,
    isInitialLoad: Ref.BooleanRef
) {
    val currentPage = pagerState.j()
    // For example, center page 50 with currentPage 52 gives an offset of 2, which targets two
    // weeks after the selected day; a negative offset moves back.
    val weeksOffset = currentPage - pagerCenterPage
    val targetDate = when (weeksOffset) {
        // Both branches assert that selectedDay is set and throw if it is null.
        0 -> calendarState.selectedDay.value!!
        else -> calendarState.selectedDay.value!!.plusWeeks(weeksOffset.toLong())
    }
    with(customCalendar) {
        val yearMonth = YearMonth.from(targetDate)
        // The list is looked up by the target date's month, so a swipe into a new month replaces
        // the view model's list before selectWeek runs.
        calendarVM.currentMonthEventListVM =
            dataSource.eventListVM(yearMonth, calendarState.displayLeadingTrailingDates.value)
        if (calendarVM.currentMonthEventListVM.needToRefresh()) {
            onHorizontalSwipeRefresh(coroutineScope, calendarVM)
        }
        selectWeek(this, isInitialLoad, calendarState, targetDate)
    }
    h0_2.s(pagerState, pagerCenterPage)
}
