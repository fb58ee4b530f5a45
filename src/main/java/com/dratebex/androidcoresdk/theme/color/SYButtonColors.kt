/*
 * Groups Compose button colors as background and label pairs for primary, secondary, destructive
 * and disabled styles.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, copy can replace single colors while keeping the rest.
 */
public data class SYButtonColors(
    val primaryBackground: Color,
    val primaryLabel: Color,
    val secondaryBackground: Color,
    val secondaryLabel: Color,
    val destructiveBackground: Color,
    val destructiveLabel: Color,
    val disabledBackground: Color,
    val disabledLabel: Color
)
