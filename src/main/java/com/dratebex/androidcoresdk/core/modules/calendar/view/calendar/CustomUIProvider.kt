/*
 * Optional customization of the calendar: a theme, plus a composable that draws the view for a
 * given date.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarTheme
import java.time.LocalDate

interface CustomUIProvider {
    val theme: CalendarTheme
    @Composable
    fun customDayView(date: LocalDate)
}
