/*
 * Renders the signup-ID step of onboarding with the top bar shown. It builds a signup container
 * from the onboarding module's signup view model and attaches a completion callback to it. It then
 * passes that container, the same view model and the module's login providers to OBDSignupIDView.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDSignupIDView
import com.dratebex.androidcoresdk.core.service.User.UserService
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.launch
import androidx.compose.animation.AnimatedContentScope

class OnboardingSignupIdScreen(val viewModel: MyAppStateViewModel, val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        viewModel.showTopBar()

        // When the cast yields null, neither the signup container nor the view is created, and
        // only the top-bar change remains.
        val objModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        if (objModule != null) {
            // Once signup completes, a loaded profile marks the session as connected
            val signupContainer = objModule.signupViewModel.createSignupContainer(navController = navController) {
                // The profile fetch runs in the app state view model's coroutine scope, so its
                // lifetime follows that view model and not this composable.
                viewModel.viewModelScope.launch {
                    val profile = UserService.shared.getProfile(null)
                    // A null profile leaves sessionState as it was, so the session is only marked
                    // connected after a successful fetch.
                    if (profile != null) {
                        viewModel.sessionState = MyAppSessionState.connected
                    }
                }
            }

            OBDSignupIDView(objModule.signupViewModel, navController, loginProviders = objModule.loginProviders, signupContainer = signupContainer)
        }
    }
}
