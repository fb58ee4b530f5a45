/*
 * Bundles four overlay colors; each has a default built from syColor.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Primary and secondary are syBlack and syWhite at alpha 0.5f.
 */
data class SYOverlayColors(
    val primary :Color = syColor.syBlack.copy(alpha = 0.5f),
    val secondary :Color = syColor.syWhite.copy(alpha = 0.5f),
    val onPrimary :Color = syColor.syWhite,
    val onSecondary :Color = syColor.syBlack
)
