/*
 * Draws the vignette overlay in the current fill colour of vignetteState.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import components.ButtonFactory
import state.MutableValue
import widget.VignetteState

/**
 * Vignette overlay drawn over the message list while enabled.
 */
@Composable
internal fun ChatMessageListVignette(
    showVignette: MutableValue<Boolean>,
    vignetteState: MutableValue<VignetteState>,
) {
    // While showVignette is false nothing is drawn, and the vignette state is not read.
    if (showVignette.value) {
        ButtonFactory.VignetteOverlay(
            vignetteState.value.fillColor,
        )
    }
}
