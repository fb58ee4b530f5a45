/*
 * Holds one shared composable lambda that calls TransitionView with a loading-features message.
 */
package com.dratebex.dratebex.modules.proplanbeta.view

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BetaOptInViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        TransitionView("Loading features...")
    }
}
