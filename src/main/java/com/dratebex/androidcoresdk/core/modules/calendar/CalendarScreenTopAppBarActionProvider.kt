/*
 * Supplies optional top app bar actions for the calendar screen.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

interface CalendarScreenTopAppBarActionProvider {
    fun calendarTopBarActions(): TopAppBarActions?
}
