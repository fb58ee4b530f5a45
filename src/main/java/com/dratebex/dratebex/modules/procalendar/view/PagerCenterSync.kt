/*
 * Re-centres a calendar pager after a swipe. The page's offset from the centre page becomes a day
 * shift of the selected date. Then the month event list for that date is loaded, and refreshed if
 * stale. Finally the date is selected and the pager scrolls back to the centre page. The Boolean
 * argument is ignored.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import pager.PagerController

internal class PagerCenterSync(
    private val pagerState: PagerController,
    private val pagerCenterPage: Int,
    private val calendarState: ProCalendarState,
    private val calendarVM: ProCalendarViewModel,
    private val customCalendar: CustomCalendarInterface,
    private val coroutineScope: CoroutineScope,
) : suspend (Boolean) -> Unit {
    override
    suspend fun invoke(`value`: Boolean) {
        // Current page 3 and centre page 2 give a delta of 1, so the selected day moves forward
        // one day; page 1 moves it back one day.
        val delta = (pagerState.currentPage() - pagerCenterPage)
        val newSelectedDay = (
            if (delta != 0) {
                (calendarState.selectedDay.value as java.time.LocalDate).plusDays(delta.toLong())
            }
            else {
                (calendarState.selectedDay.value as java.time.LocalDate)
            }
            )
        calendarVM.currentMonthEventListVM = customCalendar.dataSource.eventListVM(java.time.YearMonth.from(newSelectedDay), calendarState.displayLeadingTrailingDates.value as Boolean)
        if (calendarVM.currentMonthEventListVM.needToRefresh()) {
            com.dratebex.dratebex.modules.procalendar.view.onHorizontalSwipeRefresh(coroutineScope, calendarVM)
        }
        com.dratebex.dratebex.modules.procalendar.view.selectDate(customCalendar, calendarState, newSelectedDay)
        // Returning to the centre page means the next swipe is measured from the centre again.
        PagerController.scrollToPage(pagerState, pagerCenterPage)
    }
}
