/*
 * Holds ten alert colors as one value compared field by field.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class SYAlertColors(
    val background: Color,
    val text: Color,
    val unreadBackground: Color,
    val unreadText: Color,
    val unreadIndicator: Color,
    val timestamp: Color,
    val primaryAction: Color,
    val secondaryAction: Color,
    val onPrimaryAction: Color,
    val onSecondaryAction: Color,
)
