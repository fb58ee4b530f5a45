package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Posting bar color styles for the main feed variant and the flat variant.
 */
data class SYPostingBarColors(
    val mainFeed: Style,
    val flat: Style
) {
    /**
     * Colors for one bar variant; mainFeed and flat each take their own instance.
     */
    data class Style(
        val containerColor: Color,
        val backgroundColor: Color,
        val placeholderText: Color,
        val icon: Color
    )
}
