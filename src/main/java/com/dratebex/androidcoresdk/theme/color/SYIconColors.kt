/*
 * Holds thirteen Compose icon colors, one per role or state.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * As a data class it compares by value, and copy() replaces single roles.
 */
data class SYIconColors(
	val primary: Color,
	val secondary: Color,
	val tertiary: Color,
	val action: Color,
	val disabled: Color,
	val placeholder: Color,
	val navigation: Color,
	val navigationActive: Color,
	val success: Color,
	val info: Color,
	val error: Color,
	val onAction: Color,
	val onDisabled: Color
)
