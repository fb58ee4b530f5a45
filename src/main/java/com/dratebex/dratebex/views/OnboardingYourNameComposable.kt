/*
 * Shows the onboarding name-entry step by drawing the name view, backed by the onboarding module's
 * signup view model, the same property the password step reads. Unlike the password step, it
 * leaves the top bar untouched.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDYourNameView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class OnboardingYourNameComposable(
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val module = SYModuleManager.shared.findModule("SYOnboardingModule")
        // Without the onboarding module, this screen stays empty.
        val onboardingModule = module as? SYOnboardingModule ?: return
        OBDYourNameView(vm = onboardingModule.signupViewModel, navController = navController)
    }
}
