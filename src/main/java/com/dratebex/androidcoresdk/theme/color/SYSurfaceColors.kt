/*
 * Bundles nine Compose colors into one immutable value with generated equals, hashCode and copy.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYSurfaceColors(
    val page: Color,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val brand: Color,
    val success: Color,
    val info: Color,
    val error: Color,
    val multiPost: Color
)
