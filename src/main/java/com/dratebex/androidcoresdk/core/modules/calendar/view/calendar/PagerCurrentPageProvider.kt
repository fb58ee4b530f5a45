/*
 * Returns the pager's current page, read afresh at each call, as a plain Int supplier.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class PagerCurrentPageProvider(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
