/*
 * Provides a second SYModifiers set that turns on the wide-screen layout and hides the event list,
 * with every size and the divider thickness below SYDefaultModifiers' values.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object SYPrintingModifiers : SYModifiers {
    override val calendarIsWideScreen: Boolean = true
    override val calendarHideEventList: Boolean = true
    /**
     * Its Int type is inferred from the literal, which matches the Int that the interface
     * declares.
     */
    override val calendarEventTextSize = 5
    override val calendarDayNumberTextSize: Int = 7
    override val calendarEventCellTopOffset: Int = 10
    override val calendarEventCellHeight: Int = 7
    override val calendarOverflowTextSize: Int = 5
    override val calendarShapeIconSize: Int = 5
    override val calendarDividerThickness: Float = 0.5f
    /**
     * Passes 50 percent, where SYDefaultModifiers passes 10.
     */
    override fun roundedCornersShape(): Shape {
        // At 50 percent the corners meet in the middle of the shorter side, which gives a pill or
        // circle shape.
        return RoundedCornerShape(50)
    }
}
