/*
 * Groups twenty Compose colors for a date and time picker into one immutable value, with fields
 * named by prefix for the date grid, clock, time row and wheel popup.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * As a data class it compares by value, and copy() changes one color while keeping the rest.
 */
data class SYDateTimePickerColors(
    val closeIcon: Color,
    val dateContainerBackground: Color,
    val dateTodayText: Color,
    val dateTodayBorder: Color,
    val dateSelectedDayBackground: Color,
    val dateSelectedDayText: Color,
    val dateWeekdayLabel: Color,
    val dateNavigationIcon: Color,
    val labelText: Color,
    val segmentButtonBackground: Color,
    val clockAccent: Color,
    val clockBackground: Color,
    val clockText: Color,
    val timeSelectorSelectedBackground: Color,
    val timeRowBackground: Color,
    val timeRowIcon: Color,
    val timeRowValue: Color,
    val wheelPopupBackground: Color,
    val wheelPopupBorder: Color,
    val wheelDivider: Color
)
