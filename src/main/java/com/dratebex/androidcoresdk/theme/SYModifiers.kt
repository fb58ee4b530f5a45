/*
 * Declares the calendar layout settings and the corner shape that each modifier set must provide;
 * SYDefaultModifiers and SYPrintingModifiers implement it.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.graphics.Shape

interface SYModifiers {
    val calendarIsWideScreen: Boolean
    val calendarHideEventList: Boolean
    val calendarEventTextSize: Int
    val calendarDayNumberTextSize: Int
    val calendarEventCellTopOffset: Int
    val calendarEventCellHeight: Int
    val calendarOverflowTextSize: Int
    val calendarShapeIconSize: Int
    val calendarDividerThickness: Float
    fun roundedCornersShape(): Shape
}
