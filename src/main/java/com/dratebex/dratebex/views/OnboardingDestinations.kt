/*
 * Wraps each onboarding screen class as a composable extension on AnimatedContentScope. Each
 * function builds a new screen object from the app state view model, the nav controller, or both.
 * It then invokes that object with the receiver scope and the current back-stack entry, taken from
 * the view-model store owner. The screen objects are rebuilt each time these functions recompose.
 * The order of the two parameters differs between functions and follows each screen's constructor.
 */
package com.dratebex.dratebex.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel

// The destinations of onboardingGraph: each draws its screen inside the composable the graph
// registers for its route.

// The NavHost hands each destination its back-stack entry as the view-model store owner.
@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * The loading destination draws OnboardingGraphComposable, built with the view model first.
 */
@Composable
fun AnimatedContentScope.onboardingLoadingScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingGraphComposable(viewModel, navController).invoke(this, currentEntry())

@Composable
fun AnimatedContentScope.onboardingOnboardScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingOnboardScreen(viewModel, navController).invoke(this, currentEntry())

/**
 * Uses a block body rather than an expression body. Both forms return Unit.
 */
@Composable
fun AnimatedContentScope.onboardingLoginScreen(viewModel: MyAppStateViewModel, navController: NavHostController) {
    OnboardingLoginScreen(viewModel, navController).invoke(this, currentEntry())
}

@Composable
fun AnimatedContentScope.onboardingTeamJoinScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingTeamJoinScreen(viewModel, navController).invoke(this, currentEntry())

@Composable
fun AnimatedContentScope.onboardingTeamCodeScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingTeamCodeScreen(viewModel, navController).invoke(this, currentEntry())

/**
 * The signup destination draws OnboardingSignupIdScreen.
 */
@Composable
fun AnimatedContentScope.onboardingSignupScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingSignupIdScreen(viewModel, navController).invoke(this, currentEntry())

/**
 * The player, phone-verify, email-check and name destinations get only the nav controller, with no
 * view model.
 */
@Composable
fun AnimatedContentScope.onboardingPlayerScreen(navController: NavHostController) =
    OnboardingTeamPlayerScreen(navController).invoke(this, currentEntry())

@Composable
fun AnimatedContentScope.onboardingPhoneVerifyScreen(navController: NavHostController) =
    OnboardingPhoneVerifyScreen(navController).invoke(this, currentEntry())

/**
 * Draws OnboardingCheckEmailScreen; the function name and the class name order their words
 * differently.
 */
@Composable
fun AnimatedContentScope.onboardingEmailCheckScreen(navController: NavHostController) =
    OnboardingCheckEmailScreen(navController).invoke(this, currentEntry())

/**
 * OnboardingPasswordComposable is built with the view model first, like the loading destination.
 */
@Composable
fun AnimatedContentScope.onboardingPasswordScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingPasswordComposable(viewModel, navController).invoke(this, currentEntry())

@Composable
fun AnimatedContentScope.onboardingNameScreen(navController: NavHostController) =
    OnboardingYourNameComposable(navController).invoke(this, currentEntry())

/**
 * Here and in onboardingOptionalEmailScreen the nav controller comes first, matching the
 * constructor, e.g. OnboardingAboutScreen(navController, viewModel).
 */
@Composable
fun AnimatedContentScope.onboardingAboutScreen(navController: NavHostController, viewModel: MyAppStateViewModel) =
    OnboardingAboutScreen(navController, viewModel).invoke(this, currentEntry())

@Composable
fun AnimatedContentScope.onboardingOptionalEmailScreen(navController: NavHostController, viewModel: MyAppStateViewModel) =
    OnboardingOptionalEmailScreen(navController, viewModel).invoke(this, currentEntry())

/**
 * Another block body; it takes the view model first, like most destinations.
 */
@Composable
fun AnimatedContentScope.onboardingGoogleSetPasswordScreen(viewModel: MyAppStateViewModel, navController: NavHostController) {
    OnboardingGoogleSetPasswordScreen(viewModel, navController).invoke(this, currentEntry())
}

/**
 * The webview destination takes the view model first and the controller second.
 */
@Composable
fun AnimatedContentScope.onboardingWebviewScreen(viewModel: MyAppStateViewModel, navController: NavHostController) =
    OnboardingWebviewScreen(viewModel, navController).invoke(this, currentEntry())
