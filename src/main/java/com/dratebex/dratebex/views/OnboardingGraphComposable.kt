/*
 * Renders the entry screen of the onboarding graph. While the view model reports the loading
 * screen as still open, it shows a custom loading screen from the first module that provides one.
 * When that screen calls back, it marks loading as closed, which leads to navigation to the
 * onboarding route with the loading route removed from the back stack. The callback writes the
 * flag, collectAsState reads it back, and the keyed effect acts on the new value.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedContentScope
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenCallbackReason
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class OnboardingGraphComposable(
    private val viewModel: MyAppStateViewModel,
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val didLoadingClose by viewModel.didLoadingScreenClose.collectAsState()
        viewModel.hideTopBar()
        // The effect is keyed on the flag, so it restarts only when the flag flips, and it
        // navigates only once the flag is true.
        LaunchedEffect(didLoadingClose) {
            if (didLoadingClose) {
                navController.navigate("onboard") {
                    // The inclusive pop also removes the loading destination, so pressing back
                    // from onboarding cannot return to it.
                    popUpTo("loading") {
                        inclusive = true
                    }
                }
            }
        }

        val module = SYModuleManager.shared.findModule("SYOnboardingModule")
        // If the onboarding module is missing, nothing below is drawn, not even the loading
        // screen.
        val onboardingModule = module as? SYOnboardingModule ?: return
        Box(modifier = Modifier) {
            if (!didLoadingClose) {
                // Show the first module that provides a custom loading screen until it reports back
                val loadingScreen = SYModuleManager.shared.modules.firstNotNullOfOrNull { it as? LoadingScreenProvider }
                loadingScreen?.CustomLoadingScreen { reason ->
                    viewModel.updateLoadingScreenClose(true)
                    when (reason) {
                        LoadingScreenCallbackReason.loadingCompleted -> {
                            // Handle success
                            print("Loading complete")
                        }
                        LoadingScreenCallbackReason.loadingTimeout -> {
                            // Handle timeout
                            print("Loading timeout")
                        }
                        else -> {
                            // Handle unknown
                            print("Do nothing here")  }
                    }
                }
            }
        }
    }
}
