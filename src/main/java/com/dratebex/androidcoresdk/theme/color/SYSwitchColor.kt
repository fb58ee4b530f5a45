package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Colors for a switch: background, border and foreground for the
 * active, inactive and disabled states.
 */
data class SYSwitchColor(
    val activeBackground: Color,
    val activeBorder: Color,
    val activeForeground: Color,
    val inactiveBackground: Color,
    val inactiveBorder: Color,
    val inactiveForeground: Color,
    val disabledBackground: Color,
    val disabledBorder: Color,
    val disabledForeground: Color
)
