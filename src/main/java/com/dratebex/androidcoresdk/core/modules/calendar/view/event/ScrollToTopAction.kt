/*
 * A suspending action that animates the list back to its first item and ignores the coroutine
 * scope it receives.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import kotlinx.coroutines.CoroutineScope
import app.clock.widget.LazyListStateHolder

internal class ScrollToTopAction(
    private val listState: LazyListStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0, -250)
    }
}
