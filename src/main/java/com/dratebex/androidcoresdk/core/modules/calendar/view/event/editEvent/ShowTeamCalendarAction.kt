/*
 * Callback that sets the given showTeamCalendar holder to true each time it runs, and never back
 * to false.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import f1.q0_2

/**
 * Sets showTeamCalendar to true.
 */
internal class ShowTeamCalendarAction(
    private val showTeamCalendar: q0_2<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showTeamCalendar.setValue(true)
    }
}
