/*
 * Holds seven border colors as a data class, so copy can derive variants and equal sets compare
 * equal.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class SYBorderColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val action: Color,
    val success: Color,
    val error: Color,
    val focus: Color,
)
