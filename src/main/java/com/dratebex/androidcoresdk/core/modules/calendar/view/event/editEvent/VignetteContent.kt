/*
 * Composable that calls Z_2.k with the vignette state's a value only while showVignette holds
 * true.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import f1.q0_2
import K0.Z_2
import M5.z1_2

/**
 * Shows the vignette while showVignette is set.
 */
internal class VignetteContent(
    private val showVignette: q0_2<Boolean>,
    private val vignetteState: q0_2<z1_2>
) {
    @Composable
    operator fun invoke() {
        val show = showVignette
        // When the value is false, nothing is emitted.
        if (show.value) {
            Z_2.k(vignetteState.value.a)
        }
    }
}
