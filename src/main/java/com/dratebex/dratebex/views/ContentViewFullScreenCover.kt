/*
 * Wraps full-screen cover content in a Surface that fills the whole screen. The background color
 * depends on the cover service's transparent flag.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import graphics.ThemeColorHolder
import material.Surface

@Composable
internal fun ContentViewFullScreenCover(service: FullScreenCoverService, content: @Composable () -> Unit) {
    // A transparent cover gets black at 0.1 alpha so the screen beneath stays visible. Otherwise
    // the color is fully opaque white.
    val color = if (service.vm.transparent) {
        ThemeColorHolder.Black.copy(alpha = 0.1f)
    } else {
        ThemeColorHolder.White.copy(alpha = 1f)
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = color,
        content = { content() },
    )
}
