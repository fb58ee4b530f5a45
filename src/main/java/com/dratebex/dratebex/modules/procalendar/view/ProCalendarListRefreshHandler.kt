/*
 * Wraps the list refresh as a callable object that holds a scope, view model and state. Calling it
 * with an error value starts proCalendarListRefreshWorker with the stored view model and state.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProCalendarListRefreshHandler(
    val coroutineScope: CoroutineScope,
    val calendarVM: ProCalendarViewModel,
    val calendarState: ProCalendarState
) {

    operator fun invoke(error: Error?) {
        // Launching returns at once, so the caller doesn't wait; the suspending worker runs on the
        // main thread inside this coroutine.
        coroutineScope.launch(Dispatchers.Main) {
            proCalendarListRefreshWorker(error, calendarVM, calendarState)
        }
    }

}
