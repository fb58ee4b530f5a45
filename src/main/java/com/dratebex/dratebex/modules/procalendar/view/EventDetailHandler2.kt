/*
 * Wraps the module and navigator in an (Event) -> Unit callback that opens an event's detail.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import navigation.ScreenNavigator

class EventDetailHandler2(
    private val calendarModule: ProCalendarModule,
    private val navHostController: ScreenNavigator
) : (Event) -> Unit {

    // MARK: - Public

    override fun invoke(it: Event) {
        // The same captured pair is reused for every event passed in.
        onShowEventDetail(calendarModule, navHostController, it)
    }
}
