/*
 * Suspends for one second, then marks the floating button as not hidden so it shows again.
 */
package com.dratebex.dratebex.modules.procalendar.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.State

/**
 * Handler for FloatingButton delay
 */

class HideFloatingButtonDelay(
    private val hideFloatingButtonDelegate: State<Boolean>
) {

    // MARK: - Public

    suspend operator fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this wait, the reset below does not run.
        delay(1000)
        setFloatingButtonHidden(hideFloatingButtonDelegate, false)
    }
}
