/*
 * Holds seven banner colors: three fill and on-color pairs plus a separate link text color.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class SYBannerColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val linkText: Color,
)
