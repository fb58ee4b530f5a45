/*
 * Holds the color sets for a segmented control as one immutable value per style, gathered in a
 * container with no logic of its own. Because these are data classes, equal colors compare equal,
 * and copy can override a single color.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYSegmentedControlColors(
    val defaultStyle: Default,
    val defaultRoundCornerStyle: RoundedCorner,
    val roundedRectangleStyle: RoundedRectangle,
    val scrollableStyle: Scrollable,
    val bottomRoundedCorner: BottomRoundedCorner,
) {
    /**
     * Default, RoundedCorner and Scrollable have identical fields but are distinct types, so one
     * cannot be passed where another is expected.
     */
    data class Default(
        val activeBackground: Color,
        val activeForeground: Color,
        val inactiveBackground: Color,
        val inactiveForeground: Color,
        val activeUnderline: Color,
        val inactiveUnderline: Color,
    )

    data class RoundedCorner(
        val activeBackground: Color,
        val activeForeground: Color,
        val inactiveBackground: Color,
        val inactiveForeground: Color,
        val activeUnderline: Color,
        val inactiveUnderline: Color,
    )

    /**
     * Uses one border color in place of the active and inactive underline pair.
     */
    data class RoundedRectangle(
        val activeBackground: Color,
        val activeForeground: Color,
        val inactiveBackground: Color,
        val inactiveForeground: Color,
        val border: Color,
    )

    data class Scrollable(
        val activeBackground: Color,
        val activeForeground: Color,
        val inactiveBackground: Color,
        val inactiveForeground: Color,
        val activeUnderline: Color,
        val inactiveUnderline: Color,
    )

    /**
     * Has the same fields as RoundedRectangle but is a separate type.
     */
    data class BottomRoundedCorner(
        val activeBackground: Color,
        val activeForeground: Color,
        val inactiveBackground: Color,
        val inactiveForeground: Color,
        val border: Color,
    )
}
