package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color as ThemeColorHolder

/**
 * Text and background each have a selected variant; placeholder, border and message have none.
 */
data class SYPollColors(
	val message: ThemeColorHolder,
	val optionPlaceholder: ThemeColorHolder,
	val optionText: ThemeColorHolder,
	val optionSelectedText: ThemeColorHolder,
	val optionBackground: ThemeColorHolder,
	val optionSelectedBackground: ThemeColorHolder,
	val optionBorder: ThemeColorHolder
)
