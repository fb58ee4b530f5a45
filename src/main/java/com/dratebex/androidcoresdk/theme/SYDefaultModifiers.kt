/*
 * Supplies the standard SYModifiers values as one shared object: a narrow layout with the event
 * list shown, and larger sizes than SYPrintingModifiers.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object SYDefaultModifiers : SYModifiers {
    override val calendarIsWideScreen: Boolean = false
    override val calendarHideEventList: Boolean = false
    override val calendarEventTextSize: Int = 11
    override val calendarDayNumberTextSize: Int = 14
    override val calendarEventCellTopOffset: Int = 38
    override val calendarEventCellHeight: Int = 20
    override val calendarOverflowTextSize: Int = 9
    override val calendarShapeIconSize: Int = 8
    override val calendarDividerThickness: Float = 1f
    override fun roundedCornersShape(): Shape {
        // The Int argument is a percentage of the shape's size, so the corners are 10 percent, and
        // each call builds a new Shape.
        return RoundedCornerShape(10)
    }
}
