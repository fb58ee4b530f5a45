/*
 * An (Event) -> Unit callback that keeps the module and navigator for showing event details.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import navigation.ScreenNavigator

/**
 * Handler for EventDetail
 */

class EventDetailHandler3(
    private val calendarModule: ProCalendarModule,
    private val navHostController: ScreenNavigator
) : (Event) -> Unit {

    // MARK: - Public

    override fun invoke(it: Event) {
        // Forwards each event, with both captured values, to onShowEventDetail.
        onShowEventDetail(calendarModule, navHostController, it)
    }
}
