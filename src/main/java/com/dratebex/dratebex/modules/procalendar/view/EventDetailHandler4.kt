/*
 * Wraps the module and navigator in an (Event) -> Unit callback that opens an event's detail.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import navigation.ScreenNavigator

/**
 * Handler for EventDetail
 */

class EventDetailHandler4(
    private val calendarModule: ProCalendarModule,
    private val navHostController: ScreenNavigator
) : (Event) -> Unit {

    override fun invoke(it: Event) {
        // Delegates each event to onShowEventDetail.
        onShowEventDetail(calendarModule, navHostController, it)
    }
}
