/*
 * What a host supplies to a calendar: optional UI customization, the data source and an optional
 * event delegate.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

open interface CustomCalendarInterface {
    var uiProvider: CustomUIProvider?
    var dataSource: CalendarDataSource
    var eventDelegate: CalendarEventDelegate?
}
