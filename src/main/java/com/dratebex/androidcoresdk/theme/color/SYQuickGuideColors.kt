/*
 * Holds the quick guide page colors; the message and image colors are lists rather than single
 * values.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYQuickGuideColors(
    val pageBackground: Color,
    val pageMessage: List<Color>,
    val pageImage: List<Color>,
    val pageImageBackground: Color,
)
