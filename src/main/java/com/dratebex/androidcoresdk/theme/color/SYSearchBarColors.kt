package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Search bar colors.
 */
data class SYSearchBarColors(
    val background: Color,
    val icon: Color,
    val placeholder: Color,
    val text: Color,
    val clearIconBackground: Color,
    val clearIcon: Color,
    val border: Color,
    val cursor: Color,
)
