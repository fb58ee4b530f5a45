/*
 * A stateless singleton callback; invoking it has no effect whatsoever.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

internal object AttendanceListViewAction2 : Function0<Unit> {
    override fun invoke() { }
}
