/*
 * Watches the event list's first visible item. At index 1 it saves the selected month, and back at
 * index 0 it scrolls the pager to that saved month.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import android.util.Log

import androidx.compose.runtime.MutableIntState

@OptIn(ExperimentalFoundationApi::class)
internal class ListScrollEffect(
    private val monthIndexBeforeHidden: MutableIntState,
    private val selectedMonthIndex: MutableIntState,
    private val pagerState: PagerState,
) {
    suspend operator fun invoke(firstVisibleItemIndex: Int) {
        Log.d("CalendarAndroidOS", "listState.firstVisibleItemIndex = $firstVisibleItemIndex")
        if (firstVisibleItemIndex == 1) {
            monthIndexBeforeHidden.intValue = selectedMonthIndex.intValue
        }
        if (firstVisibleItemIndex == 0 && monthIndexBeforeHidden.intValue != -1) {
            val value = monthIndexBeforeHidden.intValue
            // Reset to -1 before scrolling, so another 0 does nothing and PagerSelectionEffect may
            // update the selection again.
            monthIndexBeforeHidden.intValue = -1
            pagerState.scrollToPage(value)
        }
    }
}
