/*
 * Supplies ExitTransition.None, so departing destinations leave without any animation.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

internal val ContentViewExitTransition: (AnimatedContentTransitionScope<*>) -> ExitTransition = {
    ExitTransition.None
}
