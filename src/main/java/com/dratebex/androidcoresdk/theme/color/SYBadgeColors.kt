/*
 * Holds eight badge colors, pairing each fill with an on-color for the content drawn over it.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SYBadgeColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val proPrimary: Color,
    val onProPrimary: Color,
    val proSecondary: Color,
    val onProSecondary: Color,
)
