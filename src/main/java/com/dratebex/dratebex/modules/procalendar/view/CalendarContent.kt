/*
 * Animates the floating button in or out according to a shared Boolean holder, and passes the team
 * id and navigator straight through to FloatingButton.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import navigation.ScreenNavigator
import state.StateHolder

/**
 * Handler for FloatingButton content
 */

class CalendarContent(
    private val hideFloatingButtonDelegate: StateHolder<Boolean>,
    private val teamId: String,
    private val navHostController: ScreenNavigator
) {

    // MARK: - Public

    @Composable
    operator fun invoke() {
        val hide = isFloatingButtonHidden(hideFloatingButtonDelegate)

        // The button shows only while the holder reads false, and a change of that value animates
        // it rather than removing it at once.
        AnimatedVisibility(visible = !hide) {
            FloatingButton(
                teamId = teamId,
                navHostController = navHostController
            )
        }
    }
}
