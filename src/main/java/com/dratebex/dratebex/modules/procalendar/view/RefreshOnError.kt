/*
 * Callback that, when the error is null, refreshes the view model's monthly events cache on the
 * main dispatcher. A non-null error still launches a coroutine, but that coroutine does nothing.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RefreshOnError(
    private val coroutineScope: CoroutineScope,
    private val calendarVM: ProCalendarViewModel,
) : Function1<Error?, Unit> {
    override
    fun invoke(error: Error?) {
        coroutineScope.launch(Dispatchers.Main) {
            if (error == null) {
                calendarVM.refreshMonthlyEventsCache()
            }
        }
    }
}
