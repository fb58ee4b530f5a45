package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Colores para el lightbox.
 */
data class SYLightboxColors(
    val background: Color,
    val controlIcon: Color,
    val controlText: Color,
    val timeText: Color,
    val sliderThumb: Color,
    val sliderActiveTrack: Color,
    val sliderInactiveTrack: Color,
    val videoOverlayButtonBackground: Color,
    val pagerDotActive: Color,
    val pagerDotInactive: Color,
)
