package com.dratebex.androidcoresdk.theme

import N0.j_2
import y1.u0_2

/**
 * This is the compact set: a wide-screen layout with the event list hidden, and every size below
 * the defaults.
 */
object SYPrintingModifiers : SYModifiers {
    override val calendarIsWideScreen: Boolean = true
    override val calendarHideEventList: Boolean = true
    override val calendarEventTextSize = 5
    override val calendarDayNumberTextSize: Int = 7
    override val calendarEventCellTopOffset: Int = 10
    override val calendarEventCellHeight: Int = 7
    override val calendarOverflowTextSize: Int = 5
    override val calendarShapeIconSize: Int = 5
    override val calendarDividerThickness: Float = 0.5f
    /**
     * Passes 50 to j_2.b, where SYDefaultModifiers passes 10.
     */
    override fun roundedCornersShape(): u0_2 {
        return j_2.b(50)
    }
}
