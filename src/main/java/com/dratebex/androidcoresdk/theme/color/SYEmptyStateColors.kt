/*
 * Holds the five Compose colors for an empty-state card's background, icon and text.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYEmptyStateColors (
	val cardBackground: Color,
	val cardIcon: Color,
	val cardTitle: Color,
	val cardMessage: Color,
	val cardSubtitle: Color
)
