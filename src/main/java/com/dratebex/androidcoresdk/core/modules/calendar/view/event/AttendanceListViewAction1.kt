/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

internal object AttendanceListViewAction1 : Function0<Unit> {
    override fun invoke() { }
}
