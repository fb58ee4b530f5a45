/*
 * Composable content slot that shows the floating button, bound to the calendar and navigation
 * controller, only when editing is allowed.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.runtime.Composable

import androidx.navigation.NavHostController

internal class FloatingButtonContent(
    private val canEdit: Boolean?,
    private val customCalendar: CustomCalendarInterface,
    private val navHostController: NavHostController,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null flag counts as not allowed.
        if (canEdit == true) {
            FloatingButton(customCalendar, navHostController)
        }
    }
}
