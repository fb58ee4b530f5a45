/*
 * Pairs a primary and a secondary Compose color for dividers.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYDividerColors(
    val primary: Color,
    val secondary: Color
)
