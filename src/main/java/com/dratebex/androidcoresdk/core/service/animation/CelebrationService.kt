/*
 * Holds a Compose-observable flag for a celebration animation on a shared instance.
 * showCelebrationAnimation turns the flag on, and it goes off either by a manual hide or by a
 * four-second timer on the main dispatcher.
 */
package com.dratebex.androidcoresdk.core.service.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CelebrationService {
    companion object {
        val shared = CelebrationService()
    }

    /**
     * Backed by Compose state, so composables reading the property recompose when it changes.
     */
    private val showCelebrationAnimationState: MutableState<Boolean> = mutableStateOf(false)

    var showCelebrationAnimation: Boolean
        get() = showCelebrationAnimationState.value
        set(value) {
            showCelebrationAnimationState.value = value
        }

    val customScope = CoroutineScope(Job() + Dispatchers.Main)

    private var hideJob: Job? = null

    fun hideCelebrationAnimation() {
        showCelebrationAnimation = false
    }

    fun showCelebrationAnimation(autoHide: Boolean? = true) {
        showCelebrationAnimation = true
        // Cancelling first lets a repeat call restart the 4000 ms countdown. With autoHide false,
        // the flag stays on until hidden by hand. A null autoHide still auto-hides.
        hideJob?.cancel()

        if (autoHide == false) {
            return
        }

        hideJob = customScope.launch {
            delay(4000)
            hideCelebrationAnimation()
        }
    }
}
