/*
 * Holds four Compose colors: background and icon, each in plain and selected form.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYDarkModeToggleColors(
    val background: Color,
    val selectedBackground: Color,
    val icon: Color,
    val selectedIcon: Color,
)
