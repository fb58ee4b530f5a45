/*
 * Defines the Figtree font family at three weights and a Material typography that overrides only
 * bodyMedium (Figtree, Normal, 16 sp); other styles keep Material defaults.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Requests for other weights fall back to the closest of these three.
 */
val customFontFigtree = FontFamily(
    Font(com.dratebex.androidcoresdk.R.font.figtree_regular, FontWeight.Normal),
    Font(com.dratebex.androidcoresdk.R.font.figtree_medium, FontWeight.Medium),
    Font(com.dratebex.androidcoresdk.R.font.figtree_bold, FontWeight.Bold)
)

val typography = Typography(
    bodyMedium = TextStyle(
        fontFamily = customFontFigtree,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)
