/*
 * Keeps one composable lambda that renders a TransitionView with a "Loading features..." message,
 * for screens that need a loading placeholder.
 */
package com.dratebex.dratebex.modules.proplan

import androidx.compose.runtime.Composable
import com.dratebex.dratebex.modules.proplanbeta.view.TransitionView

object ComposableSingletonsProPlanModulePlanKt {
    internal var `lambda-1`: @Composable () -> Unit = { LoadingFeatures() }

    @Composable
    private fun LoadingFeatures() {
        TransitionView("Loading features...")
    }
}
