package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Semantic text field tokens.
 */
data class SYTextFieldColors(
    val text: Color,
    val textDisabled: Color,
    val container: Color,
    val cursor: Color,
    val cursorError: Color,
    val border: Color,
    val borderValidated: Color,
    val borderInvalidated: Color,
    val toggleActive: Color,
    val toggleInactive: Color,
)
