/*
 * Renders the phone-verification step of onboarding. It finds the onboarding module through the
 * shared module manager and passes that module's signup view model and the nav controller to
 * OBDPhoneVerifyView.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDPhoneVerifyView
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class OnboardingPhoneVerifyScreen(val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // When the module is missing or has another type, the cast gives null and no view is
        // drawn.
        val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        if (onboardingModule != null) {
            OBDPhoneVerifyView(onboardingModule.signupViewModel, navController)
        }
    }
}
