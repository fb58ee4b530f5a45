/*
 * Bundles eleven Compose colors into one immutable value; its generated copy makes a variant that
 * changes single colors and keeps the rest.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYSlideMenuColors(
    val background: Color,
    val header: Color,
    val headerAction: Color,
    val navIcon: Color,
    val navText: Color,
    val navIconActive: Color,
    val navTextActive: Color,
    val navUnderlineActive: Color,
    val logoutIcon: Color,
    val logoutText: Color,
    val devNote: Color
)
