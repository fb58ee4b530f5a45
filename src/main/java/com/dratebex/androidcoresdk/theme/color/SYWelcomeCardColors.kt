/*
 * Immutable set of Compose colors for one card and its pager, feature text and buttons, held as a
 * data class so instances compare by value and can be varied with copy.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYWelcomeCardColors(
    val cardBackground: Color,
    val descriptionText: Color,
    val pagerHeaderBackground: Color,
    val pagerCloseIcon: Color,
    val pagerNextText: Color,
    val pagerBodyBackground: Color,
    val pagerDotActive: Color,
    val pagerDotInactive: Color,
    val featureHeaderText: Color,
    val featureBodyText: Color,
    val closeButtonBorder: Color,
    val closeButtonText: Color,
    val exploreButtonBackground: Color,
    val exploreButtonText: Color,
)
