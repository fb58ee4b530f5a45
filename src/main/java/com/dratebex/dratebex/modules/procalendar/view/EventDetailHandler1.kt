/*
 * An (Event) -> Unit callback that keeps the module and navigator so it can be passed wherever an
 * event callback is expected.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import navigation.ScreenNavigator

/**
 * Handler for EventDetail
 */

class EventDetailHandler1(
    private val calendarModule: ProCalendarModule,
    private val navHostController: ScreenNavigator
) : (Event) -> Unit {

    // MARK: - Public

    override fun invoke(it: Event) {
        // Hands each event to onShowEventDetail.
        onShowEventDetail(calendarModule, navHostController, it)
    }
}
