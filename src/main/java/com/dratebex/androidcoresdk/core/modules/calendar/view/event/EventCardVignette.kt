/*
 * A composable that draws the vignette from the current theme value, but only while the shared
 * show flag is true; otherwise it emits nothing.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.Composable
import app.clock.widget.ThemeDefaults
import components.ButtonFactory
import state.MutableState

internal class EventCardVignette(
    private val showVignette: MutableState<Boolean>,
    private val vignetteState: MutableState<ThemeDefaults>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (showVignette.value) {
            ButtonFactory.drawVignette(vignetteState.value.vignette)
        }
    }
}
