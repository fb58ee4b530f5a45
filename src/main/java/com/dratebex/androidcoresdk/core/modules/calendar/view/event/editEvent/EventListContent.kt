/*
 * Composable wrapper that hands the list state it was built with, together with a bare Modifier,
 * to n0_2.a each time it is invoked.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import M5.Y0_2
import M5.n0_2

/**
 * Content bound to the form's list state.
 */
internal class EventListContent(
    private val listState: Y0_2
) {
    @Composable
    operator fun invoke() {
        n0_2.a(listState, Modifier)
    }
}
