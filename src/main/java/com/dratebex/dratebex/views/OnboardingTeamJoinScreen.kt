/*
 * Renders the team-join step of onboarding. It shows the top bar and sets it up through
 * NavigationService with the nav controller. Then, when the onboarding module is found, it passes
 * that module's signup view model to TeamJoinView.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.TeamJoin.TeamJoinView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class OnboardingTeamJoinScreen(val viewModel: MyAppStateViewModel, val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        viewModel.showTopBar()
        // This setup runs before the module lookup, so the top bar is configured even when
        // TeamJoinView is not drawn.
        NavigationService.shared.customTopAppBar(null, true, true, title = "", navController = navController)

        // When no matching module is registered, the cast yields null and the body below is
        // skipped.
        val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        if (onboardingModule != null) {
            TeamJoinView(onboardingModule.signupViewModel, navController)
        }
    }
}
