/*
 * Supplies EnterTransition.None, so destinations appear without any enter animation.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

internal val ContentViewEnterTransition: (AnimatedContentTransitionScope<*>) -> EnterTransition = {
    EnterTransition.None
}
