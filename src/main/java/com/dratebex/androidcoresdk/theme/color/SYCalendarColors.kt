/*
 * Holds a fixed set of Compose Color values as one immutable value, so a whole calendar palette
 * can be passed and compared as a unit.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * All 26 properties are required and have no defaults, so each instance must supply every color;
 * copy() can swap a few while keeping the rest.
 */
data class SYCalendarColors(
    val defaultEventChipBackground: Color,
    val gameLabelBackground: Color,
    val gameLabelText: Color,
    val viewChangerBackground: Color,
    val viewChangerUnselectedIcon: Color,
    val viewChangerSelectedIcon: Color,
    val viewChangerFilterIcon: Color,
    val dayText: Color,
    val dayTextInactive: Color,
    val dayTextSelected: Color,
    val todayText: Color,
    val todayTextSelected: Color,
    val daySelectedBackground: Color,
    val eventDot: Color,
    val gameDot: Color,
    val timeIndicator: Color,
    val eventChipText: Color,
    val eventChipOverflowText: Color,
    val eventChipOverflowBackground: Color,
    val divider: Color,
    val accent: Color,
    val cellBorder: Color,
    val legendText: Color,
    val secondaryText: Color,
    val printHighlight: Color,
    val printHighlightBorder: Color,
)
