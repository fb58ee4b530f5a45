package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Colores para la barra de navegación, tab bar, etc.
 */
data class SYNavigationColors(
    val barBackground: Color,
    val title: Color,
    val tint: Color,
    val tabSelected: Color,
    val tabUnselected: Color,
    val tabBarBackground: Color,
) {
    /** A dark bar takes the white navigation icons. */
    val isDark: Boolean get() = barBackground.luminance() < 0.5f
}
