/*
 * Draws OBDAboutYouView from the registered onboarding module under a centered top bar that has a
 * back button and an empty title. Finishing the view runs OnboardingAboutDoneAction, which sets
 * the shared session state to connected.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDAboutYouView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

class OnboardingAboutScreen(
    private val navController: NavHostController,
    private val viewModel: MyAppStateViewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        NavigationService.shared.customTopAppBar(
            appBarActions = null,
            centerAligned = true,
            showBackButton = true,
            title = "",
            navController = navController
        )

        (SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule)?.let {
            // findModule looks the module up by name. If it is missing or is not an
            // SYOnboardingModule, the as? cast gives null and no view is drawn, but the top bar
            // above has already been configured.
            OBDAboutYouView(
                vm = it.signupViewModel,
                onDone = OnboardingAboutDoneAction(viewModel),
                navController = navController
            )
        }
    }
}
