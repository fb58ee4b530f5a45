/*
 * Supplies the calendar screen's top bar actions: a TopBarActions bound to theModule once it is
 * set, and null while it is unset.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarScreenTopAppBarActionProvider

class ProCalendarModuleToolbarProvider: CalendarScreenTopAppBarActionProvider {

    var theModule: ProCalendarModule? = null

    override fun calendarTopBarActions(): TopAppBarActions? {
        theModule?.let {
            return TopBarActions(module = it)
        }
        return null
    }
}
