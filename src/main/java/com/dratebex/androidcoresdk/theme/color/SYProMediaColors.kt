/*
 * Bundles Compose colors for a media overlay: background, text, progress indicator and track, and
 * button colors for enabled and disabled states.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

data class SYProMediaColors(
    val overlayBackground: Color,
    val contentText: Color,
    val progressIndicator: Color,
    val progressTrack: Color,
    val buttonBackground: Color,
    val buttonLabel: Color,
    val buttonDisabledBackground: Color,
    val buttonDisabledLabel: Color,
)
