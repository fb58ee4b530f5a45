/*
 * Connects the module to the calendar screen's action-provider interface. theModule must be
 * assigned before calendarTopBarActions is called; while it is null, the method returns null.
 */
package com.dratebex.dratebex.modules.revenuecat

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarScreenTopAppBarActionProvider

class RevenueCatModuleCalendarToolbarProvider : CalendarScreenTopAppBarActionProvider {
    var theModule: RevenueCatModule? = null

    override fun calendarTopBarActions(): TopAppBarActions? {
        // Each call wraps the current module in a new RevenueCatCalendarListBarActions.
        return theModule?.let {
            RevenueCatCalendarListBarActions(it)
        }
    }
}
