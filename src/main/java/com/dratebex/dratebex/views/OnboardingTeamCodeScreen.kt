/*
 * Renders the team-code step of onboarding. It shows the top bar and configures it through
 * NavigationService with the nav controller. Then, if the onboarding module is registered, it
 * hands the module's signup view model to OBDTeamCodeView.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDTeamCodeView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class OnboardingTeamCodeScreen(val viewModel: MyAppStateViewModel, val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        viewModel.showTopBar()
        // The top bar is configured on each composition before the module lookup, so it is set up
        // even when no view follows.
        NavigationService.shared.customTopAppBar(null, true, true, title = "", navController = navController)

        // If the module is missing or has another type, the cast gives null and the screen shows
        // only the configured top bar.
        val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        if (onboardingModule != null) {
            OBDTeamCodeView(onboardingModule.signupViewModel, navController)
        }
    }
}
