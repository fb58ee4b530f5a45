/*
 * Callback that hides the team calendar by setting the shared visibility flag to false.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import runtime.MutableState

class ClearTeamCalendarAction(
    private val showTeamCalendar: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTeamCalendar.value = false
    }
}
