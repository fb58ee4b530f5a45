package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Camera screen colors.
 */
data class SYCameraColors(
    val containerBackground: Color,
    val captureButtonActive: Color,
    val captureButtonInactive: Color,
    val captureRingActive: Color,
    val captureRingInactive: Color,
    val iconButtonBackground: Color,
    val iconTint: Color,
)
