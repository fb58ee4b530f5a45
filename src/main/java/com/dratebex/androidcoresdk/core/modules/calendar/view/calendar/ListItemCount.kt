/*
 * Returns the list's first visible item index, read afresh at each call.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.lazy.LazyListState

internal class ListItemCount(
    private val listState: LazyListState,
) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
