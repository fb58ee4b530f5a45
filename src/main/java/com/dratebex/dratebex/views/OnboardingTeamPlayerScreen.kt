/*
 * Renders the team-player step of onboarding. It looks up the onboarding module in the shared
 * module manager and passes that module's signup view model and the nav controller to
 * OBDTeamPlayerView.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDTeamPlayerView
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class OnboardingTeamPlayerScreen(val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The safe cast returns null for a missing or differently typed module, and in that case
        // nothing is drawn.
        val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        if (onboardingModule != null) {
            OBDTeamPlayerView(onboardingModule.signupViewModel, navController)
        }
    }
}
