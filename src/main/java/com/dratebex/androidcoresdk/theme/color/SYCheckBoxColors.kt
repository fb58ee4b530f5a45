/*
 * Groups eight Compose colors for a checkbox, with separate checked, unchecked and checkmark
 * values for the disabled state.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYCheckBoxColors (
    val checked: Color,
    val unChecked: Color,
    val checkmark: Color,
    val disabledChecked: Color,
    val disabledUnChecked: Color,
    val disabledCheckmark: Color,
    val label: Color,
    val border: Color,
)
