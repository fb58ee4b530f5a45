/*
 * Holds a progress bar's indicator and track colors, plus a separate indicator color for success.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYProgressBarColors(
    val indicator: Color,
    val track: Color,
    val indicatorSuccess: Color,
)
