package com.dratebex.androidcoresdk.core.modules.calendar

import androidx.compose.runtime.Composable

/**
 * Implementers supply both a load hook and a composable top view.
 */
interface CalendarCustomViewProvider {
    /**
     * Record loading calendar view
     */
    fun onBeforeLoadingCalendarView()

    /**
     * Returns custom top view for Calendar
     */
    @Composable
    fun CustomCalendarTopView()
}
