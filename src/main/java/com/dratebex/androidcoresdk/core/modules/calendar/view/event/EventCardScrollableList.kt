/*
 * A composable that draws the scrollbar for the given list state with a default Modifier and keeps
 * no state of its own.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widget.LazyListScrollbar
import app.clock.widget.LazyListStateHolder

internal class EventCardScrollableList(
    private val listState: LazyListStateHolder,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyListScrollbar.show(listState, Modifier)
    }
}
