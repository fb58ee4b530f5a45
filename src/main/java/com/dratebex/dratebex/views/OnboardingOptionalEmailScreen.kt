/*
 * Draws OBDAddEmailView with the onboarding module's signup view model and passes it a done
 * callback that marks the session connected. Unlike the other onboarding screens here, it leaves
 * the top bar, bottom bar and slide menu as they are.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDAddEmailView

/**
 * Needs both the navigation controller, which is passed on to the email view, and the app state
 * view model, which only the done action uses.
 */
class OnboardingOptionalEmailScreen(
    private val navController: NavHostController,
    private val viewModel: MyAppStateViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        (SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule)?.let {
            // Nothing is drawn unless an SYOnboardingModule is found. Finishing this step marks
            // the session connected through OnboardingOptionalEmailDoneAction.
            OBDAddEmailView(
                vm = it.signupViewModel,
                onDone = OnboardingOptionalEmailDoneAction(viewModel),
                navController = navController
            )
        }
     }
}
