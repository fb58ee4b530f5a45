/*
 * Supplies the custom calendar's UI hooks: an empty per-day view, so nothing custom is drawn
 * inside day cells, and a default theme.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarDataSource
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarEventDelegate
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarTheme

import java.time.LocalDate

class CustomCalendarUIProvider(customCalendar: CustomCalendarInterface) : CustomUIProvider {
    /**
     * Both are read once at construction; when CustomCalendar builds this, they are the calendar
     * itself.
     */
    private var dataSource: CalendarDataSource = customCalendar.dataSource
    private var delegate: CalendarEventDelegate? = customCalendar.eventDelegate
    
    @Composable
    override fun customDayView(day: LocalDate) {
    
    }

    /**
     * Builds a fresh default CalendarTheme on every read.
     */
    override val theme: CalendarTheme get() {
        return CalendarTheme()
    }
}
