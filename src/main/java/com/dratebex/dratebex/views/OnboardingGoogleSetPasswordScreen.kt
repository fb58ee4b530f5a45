/*
 * Draws GoogleSetPasswordView after showing the top app bar again and configuring it, taking the
 * password view's model from the registered profile module. Only the navigation controller and
 * that model are passed on, and this screen changes no session state itself.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.view.continueWithGoogle.GoogleSetPasswordView
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

class OnboardingGoogleSetPasswordScreen(
    private val viewModel: MyAppStateViewModel,
    private val navController: NavHostController
) {


    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // OnboardingOnboardScreen hides the top bar, so it is shown again here before it is
        // configured.
        viewModel.showTopBar()

        NavigationService.shared.customTopAppBar(
            appBarActions = null,
            centerAligned = true,
            showBackButton = true,
            title = "",
            navController = navController
        )

        (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.let {
            // The view model comes from getResetPasswordVM on an SYProfileModule that is looked up
            // by name. When no such module is registered, only the top bar is shown.
            GoogleSetPasswordView(
                vm = it.getResetPasswordVM(),
                navController = navController
            )
        }

     }
}
