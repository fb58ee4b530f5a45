/*
 * Holds onboarding colors as one immutable data class value.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * backgroundImageView is the only list field; every other field is a single color.
 */
data class SYOnboardingColors(
    val logo: Color,
    /** Colores de fondo del onboarding. */
    val backgroundImageView: List<Color>,
    val loginButtonBackground: Color,
    val loginButtonBorder: Color,
    val loginButtonText: Color,
    val caButtonBackground: Color,
    val caButtonText: Color,
)
