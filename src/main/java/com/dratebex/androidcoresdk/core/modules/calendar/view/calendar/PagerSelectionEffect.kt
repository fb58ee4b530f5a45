/*
 * Runs after a one-second pause for each new pager page. If that month is already selected and
 * loaded, it only restores the stored date. Otherwise it scrolls the month indicator row around
 * the page and, unless ListScrollEffect holds a saved month, marks the page as selected and then
 * either refreshes the event list or selects a date. The selected-month and saved-month states are
 * shared with ListScrollEffect.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState

import androidx.compose.foundation.pager.PagerState

import android.util.Log

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal class PagerSelectionEffect(
    private val pagerState: PagerState,
    private val selectedMonthIndex: MutableIntState,
    private val customCalendar: CustomCalendarInterface,
    private val calendarState: CalendarState,
    private val indicatorScrollState: LazyListState,
    private val monthIndexBeforeHidden: MutableIntState,
    private val eventListVMDelegate: MutableState<EventListVM>,
    private val coroutineScope: CoroutineScope,
    private val isRefreshingDelegate: MutableState<Boolean>,
) {
    suspend operator fun invoke(currentPage: Int) {
        // This pause is outside the try, so cancellation here stops the effect before anything
        // changes.
        delay(1000)
        var isFetchNeeded = false
        Log.d(
            "CalendarAndroidOS",
            "LaunchedEffect - pagerState.currentPage $currentPage, pagerState.settled: ${pagerState.settledPage}, selectedMonthIndex: ${selectedMonthIndex.intValue}"
        )
        try {
            // When the month is already selected and loaded, only restore the data source's date
            // as the single selected day.
            if (selectedMonthIndex.intValue == currentPage && eventListVMDelegate.value.didInitialFetch) {
                calendarState.selectSingleDay(customCalendar.dataSource.selectedDate)
                return
            } else {
                // keep the current month visible in the indicator row
                val firstVisibleItemIndex = indicatorScrollState.firstVisibleItemIndex
                val visibleItemCount = indicatorScrollState.layoutInfo.visibleItemsInfo.size
                if (visibleItemCount > 0) {
                    val lastRequiredPosition = indicatorScrollState.layoutInfo.visibleItemsInfo.last().index
                    // Example: items 3 to 7 are visible, so the count is 5. Page 7 exceeds 6, so
                    // the row scrolls to 7 - 5 + 2 = 4.
                    if (currentPage > lastRequiredPosition - 1) {
                        indicatorScrollState.scrollToItem(
                            index = currentPage - visibleItemCount + 2
                        )
                    } else if (currentPage <= firstVisibleItemIndex + 1) {
                        // Example: with item 3 first visible, page 4 scrolls the row to item 3,
                        // and page 0 is clamped to item 0.
                        indicatorScrollState.scrollToItem(
                            index = (currentPage - 1).coerceAtLeast(0)
                        )
                    }
                }
                // -1 means ListScrollEffect holds no saved month. While one is held, the selection
                // stays unchanged.
                if (monthIndexBeforeHidden.intValue == -1) {
                    // refresh unless the list was already fetched for the month the pager is on
                    if (!eventListVMDelegate.value.didInitialFetch) {
                        isFetchNeeded = true
                    } else if (selectedMonthIndex.intValue != pagerState.currentPage) {
                        // This uses the pager's live page, which may differ from currentPage if
                        // the pager moved during the pause.
                        isFetchNeeded = true
                    }
                    // This is set before refreshing, so a later run for the same page can take the
                    // early return.
                    selectedMonthIndex.intValue = currentPage
                    if (isFetchNeeded) {
                        listRefresh(
                            calendarState,
                            customCalendar,
                            coroutineScope,
                            isRefreshingDelegate,
                            eventListVMDelegate,
                            currentPage
                        )
                    } else {
                        selectDate(calendarState, customCalendar, currentPage)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, and the effect ends without rethrowing.
            Log.d("CalendarAndroidOS", e.message.toString())
        }
    }
}
