/*
 * Renders the check-your-email step of onboarding. It looks up the onboarding module in the shared
 * module manager and passes that module's signup view model and the nav controller to
 * OBDCheckYourEmailView.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDCheckYourEmailView
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class OnboardingCheckEmailScreen(val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The safe cast yields null when no module is registered under that name or when it has
        // another type. In that case the screen draws nothing.
        val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        if (onboardingModule != null) {
            OBDCheckYourEmailView(onboardingModule.signupViewModel, navController)
        }
    }
}
