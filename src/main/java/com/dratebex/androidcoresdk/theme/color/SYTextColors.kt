package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Semantic text colors.
 */
data class SYTextColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val inverse: Color,
    val placeholder: Color,
    val action: Color,
    val disabled: Color,
    val success: Color,
    val error: Color,
    val destructive: Color,
)
