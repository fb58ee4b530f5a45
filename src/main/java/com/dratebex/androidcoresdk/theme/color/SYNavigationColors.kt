package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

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
)
