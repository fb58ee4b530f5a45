/*
 * Holds the background and foreground color pair for toasts.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYToastColors(
    val background: Color,
    val foreground: Color,
)
