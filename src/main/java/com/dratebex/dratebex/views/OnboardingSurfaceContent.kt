/*
 * Wraps any composable content in a full-size surface whose color depends on whether the
 * full-screen cover is transparent.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import graphics.ThemeColorHolder
import material.AppSurface

internal class OnboardingSurfaceContent(
    private val fullScreenCoverService: FullScreenCoverService,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A transparent cover only dims what lies beneath it
        val surfaceColor = if (fullScreenCoverService.vm.transparent) {
            ThemeColorHolder.withAlpha(0.1f, ThemeColorHolder.overlayColor)
        } else {
            // The opaque case uses the solid color at alpha 1.0, which fully covers whatever lies
            // behind the surface.
            ThemeColorHolder.withAlpha(1.0f, ThemeColorHolder.solidColor)
        }
        AppSurface(modifier = Modifier.fillMaxSize(), color = surfaceColor, content = { content() })
    }
}
