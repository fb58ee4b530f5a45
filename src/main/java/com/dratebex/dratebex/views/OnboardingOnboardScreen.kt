/*
 * Starts onboarding: it hides the top bar, resets the onboarding signup view model and then leaves
 * all drawing to the onboarding module's own onboardingView.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule

class OnboardingOnboardScreen(
    
    private val viewModel: MyAppStateViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        viewModel.hideTopBar()

        (SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule)?.let { onboardingModule ->
            onboardingModule.signupViewModel.reset(includingSignupMemory = false)

            // The reset above is in the composable body, so it runs with includingSignupMemory =
            // false on every composition of this screen, always before onboardingView is drawn
            // inside this Box.
            Box(
                modifier = Modifier
            ) {
                onboardingModule.onboardingView(navController)
            }
        }
    }
}
