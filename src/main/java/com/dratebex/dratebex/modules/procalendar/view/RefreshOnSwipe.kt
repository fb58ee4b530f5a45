/*
 * Callback that refreshes the monthly events cache on the main dispatcher when it receives a null
 * error, and does nothing otherwise.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class RefreshOnSwipe(
    private val coroutineScope: CoroutineScope,
    private val calendarVM: ProCalendarViewModel
) : (Error?) -> Unit {
    override fun invoke(error: Error?) {
        // launch returns at once, so the refresh runs later on Main.
        coroutineScope.launch(Dispatchers.Main) {
            error ?: run {
                calendarVM.refreshMonthlyEventsCache()
            }
        }
    }
}
