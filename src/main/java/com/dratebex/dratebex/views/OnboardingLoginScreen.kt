/*
 * Renders the login step of onboarding with the top bar hidden. It passes the onboarding module's
 * login view model, the nav controller and a SetConnectedSessionAction built on the shared app
 * state view model to LoginScreen.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.dratebex.LoginScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class OnboardingLoginScreen(val viewModel: MyAppStateViewModel, val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The top bar is hidden before the module lookup, so it stays hidden even when nothing is
        // drawn.
        viewModel.hideTopBar()
        val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
            // The module, or its loginViewModel, may be null, and either case skips LoginScreen.
            onboardingModule?.loginViewModel?.let {
                LoginScreen(it, navController, SetConnectedSessionAction(viewModel))
            }
    }
}
