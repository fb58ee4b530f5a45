/*
 * Bundles seven colors for the poll message and its option states.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * As a data class, it compares and copies all seven colors by value.
 */
data class SYPollColors(
	val message: Color,
	val optionPlaceholder: Color,
	val optionText: Color,
	val optionSelectedText: Color,
	val optionBackground: Color,
	val optionSelectedBackground: Color,
	val optionBorder: Color
)
