/*
 * Bundles the semantic color groups into one value; two getters alias surface colors.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Semantic color roles.
 */
data class SYUsageColors(
    val surface: SYSurfaceColors,
    val interactive: SYInteractiveColors,
    val text: SYTextColors,
    val icon: SYIconColors,
    val border: SYBorderColors,
    val divider: SYDividerColors,
    val overlay: SYOverlayColors,
    val badge: SYBadgeColors,
    val component: SYComponentColors,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val appBackground: Color get() = surface.page
    /**
     * Reads surface.secondary again on every access.
     */
    val cardBackground: Color get() = surface.secondary
}
