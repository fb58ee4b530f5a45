/*
 * Builds the app's font families from bundled font resources. The Typography sets only bodyMedium,
 * so every other Material 3 text style keeps its default.
 */
package com.dratebex.dratebex.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dratebex.dratebex.R

/**
 * Has one Normal-weight file, so other requested weights fall back to this file.
 */
val CustomFontCocoGoose = FontFamily(
    Font(
        R.font.cocogoose,
        FontWeight.Normal,
    )
)

/**
 * Three weights share one family. Compose picks the file for the requested weight, and the closest
 * one for weights not listed.
 */
val CustomFontFigtree = FontFamily(
    Font(
        R.font.figtree_regular,
        FontWeight.Normal,
    ),
    Font(
        R.font.figtree_medium,
        FontWeight.Medium,
    ),
    Font(
        R.font.figtree_bold,
        FontWeight.Bold,
    )
)

val Typography = Typography(
    bodyMedium = TextStyle(
        fontFamily = CustomFontFigtree,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )

)
