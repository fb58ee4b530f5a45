/*
 * Shows the onboarding password step. It turns the top bar on and sets it up with an empty title
 * tied to this controller. It then draws the password view, backed by the onboarding module's
 * signup view model.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDPasswordView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class OnboardingPasswordComposable(
    private val viewModel: MyAppStateViewModel,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        viewModel.showTopBar()
        NavigationService.shared.customTopAppBar(
            null,
            true,
            true,
            title = "",
            navController = navController,
        )
        val module = SYModuleManager.shared.findModule("SYOnboardingModule")
        // If the module is absent, the top bar has already been set up but no password view is
        // drawn.
        val onboardingModule = module as? SYOnboardingModule ?: return
        OBDPasswordView(vm = onboardingModule.signupViewModel, navController = navController)
    }
}
