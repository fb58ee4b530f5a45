/*
 * Bundles a theme type, its usage colors and modifiers, defaulting to SYDefaultModifiers.
 */
package com.dratebex.androidcoresdk.theme

import com.dratebex.androidcoresdk.theme.color.SYUsageColors

data class SYTheme(
    val type: SYThemeType,
    val colors: SYUsageColors,
    val modifiers: SYModifiers = SYDefaultModifiers
) {
    /**
     * Only type is compared, so same-type themes with different colors or modifiers are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is SYTheme && other.type == type

    override fun hashCode(): Int = type.hashCode()
}
