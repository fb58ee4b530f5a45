/*
 * Holds twelve Compose colors for interactive elements: six base roles, each with a matching
 * on-prefixed color.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYInteractiveColors (
	val primary: Color,
	val secondary: Color,
	val tertiary: Color,
	val disabled: Color,
	val success: Color,
	val destructive: Color,
	val onPrimary: Color,
	val onSecondary: Color,
	val onTertiary: Color,
	val onDisabled: Color,
	val onSuccess: Color,
	val onDestructive: Color
)
