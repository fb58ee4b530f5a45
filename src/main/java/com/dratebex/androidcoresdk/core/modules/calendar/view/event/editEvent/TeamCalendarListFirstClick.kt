/*
 * Wraps a zero-argument callback and forwards each invocation to it unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

class TeamCalendarListFirstClick(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() = onClick()
}
