/*
 * Hosts the onboarding flow. OnboardingScreen builds a Scaffold whose padded content is a NavHost
 * over the nested "onboardingGroup" graph, and draws full-screen cover dialogs, a bottom sheet and
 * an alert from shared service state over it. It tells the app-state view model that the
 * navigation graph is ready, and hands control to the linking service once deep links may run.
 * Flags on the onboarding module's view model drive extra navigations through navigationLinks,
 * which uses the same remembered controller as the NavHost, so those jumps land in this graph.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.SYAlertView
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBar
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OnboardingScreen(viewModel: MyAppStateViewModel) {
    // MARK: - User State
    val navController = rememberNavController()
    val bottomSheetService = BottomSheetService.shared
    val alertViewService = AlertViewService.shared
    // Collected as Compose state, so a change restarts the keyed deep-link effect below.
    val readyToRunDeeplink by viewModel.readyToRunDeeplink.collectAsState()
    val fullScreenCoverService = FullScreenCoverService.shared

    // Set navGraph ready once after first composition
    LaunchedEffect(Unit) {
        viewModel.updateNavGraphReady(true)
    }

    // Handle deep links when ready
    LaunchedEffect(readyToRunDeeplink) {
        // The effect reruns on every change of the key, but only a change to true does anything.
        if (readyToRunDeeplink) {
            SYLinkingService.shared.onMainViewReady()
            // This clears the pending-deeplink flag, not readyToRunDeeplink itself.
            viewModel.updateHasDeeplinkToHandle(false) // Reset after handling
        }
    }

    Scaffold(
        topBar = {
            if (viewModel.topBarState) {
                // The bar is added or removed as topBarState changes, and Scaffold's top padding
                // follows whether it is present.
                SYTopAppBar()
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                        .consumeWindowInsets(innerPadding)
                        .padding(
                            top = innerPadding.calculateTopPadding(),
                            bottom = innerPadding.calculateBottomPadding()
                        )
        ) {
            // Main content area
            NavHost(
                navController = navController,
                startDestination = "onboardingGroup"
            ) {
                // startDestination names the nested graph, so the first screen shown is that
                // graph's own start, "loading".
                onboardingGraph(navController, viewModel)
            }
            
            // Modals should expand to full screen using reactive state
            if (fullScreenCoverService.vm.showModal) {
                // Both showModal and a non-null theView are needed. With showModal true and no
                // view, nothing is drawn.
                fullScreenCoverService.vm.theView?.let { theView ->
                    Dialog(
                        onDismissRequest = {},
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false
                        )
                    ) {
                        // The empty onDismissRequest means back presses and outside taps leave the
                        // dialog open. It goes away only when the service state stops showing it.
                        // usePlatformDefaultWidth false lets the content span the full width.
                        theView()
                    }
                }
            }
        }

        // Sits outside the padded Box, so it gets none of the Scaffold's inner padding.
        bottomSheetService.Placeholder()

        // Place alert view above all other modals using service
        if (alertViewService.showAlertView.value && alertViewService.configuration.value != null) {
            // Drawn last in the content slot, and only when the show flag is set and a
            // configuration exists.
            SYAlertView(alertViewService.configuration.value as SYAlertViewConfiguration)
        }
    }

    // Called outside the Scaffold but with the same controller, so its navigate calls act on the
    // NavHost above.
    navigationLinks(navController)
}

/**
 * Turns navigation flags on the onboarding module's view model into route changes. Each flag keys
 * its own LaunchedEffect, which navigates when the flag is true as the effect starts. A flag
 * therefore leads to one navigation each time it changes to true, not one per recomposition. If no
 * module is found under that name, or it is not an SYOnboardingModule, no effects are set up.
 */
@Composable
private fun navigationLinks(navController: NavHostController) {
            // Get the OnboardingViewModel from SYOnboardingModule
            val onboardingModule = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
            val vm = onboardingModule?.onboardingViewModel
            
            // Handle email confirm navigation to password page
            if (vm != null) {
                LaunchedEffect(vm.runEmailConfirmNavigation) {
                    if (vm.runEmailConfirmNavigation) {
                        // This flag and the other-role team-join flag both lead to "password"; the
                        // parent-role flag goes to "player" instead.
                        navController.navigate("password")
                    }
                }
                LaunchedEffect(vm.runEmailConfirmWithTeamJoinOtherRoleNavigation) {
                    if (vm.runEmailConfirmWithTeamJoinOtherRoleNavigation) {
                        navController.navigate("password")
                    }
                }
                LaunchedEffect(vm.runEmailConfirmWithTeamJoinParentRoleNavigation) {
                    if (vm.runEmailConfirmWithTeamJoinParentRoleNavigation) {
                        navController.navigate("player")
                    }
                }
                LaunchedEffect(vm.runQRTeamJoinNavigation) {
                    if (vm.runQRTeamJoinNavigation) {
                        navController.navigate("teamjoin")
                    }
                }
                LaunchedEffect(vm.runLoginToJoinTeam) {
                    if (vm.runLoginToJoinTeam) {
                        navController.navigate("login")
                    }
                }
    }
}

/**
 * Registers the onboarding routes as a nested graph named "onboardingGroup" that starts at
 * "loading". "loading" and "onboard" use plain composable, while the rest go through
 * syNavGraphComposable. The screens differ in which of the view model and controller they receive
 * and in argument order.
 */
fun NavGraphBuilder.onboardingGraph(
    navController: NavHostController,
    viewModel: MyAppStateViewModel
) {
    navigation(
        startDestination = "loading",
        route = "onboardingGroup"
    ) {
        composable(route = "loading") { 
            onboardingLoadingScreen(viewModel, navController)
        }
        composable(route = "onboard") { 
            onboardingOnboardScreen(viewModel, navController)
        }
        syNavGraphComposable("login") { 
            onboardingLoginScreen(viewModel, navController)
        }
        syNavGraphComposable("teamjoin") { 
            onboardingTeamJoinScreen(viewModel, navController)
        }
        syNavGraphComposable("teamcode") { 
            onboardingTeamCodeScreen(viewModel, navController)
        }
        syNavGraphComposable("signup") { 
            onboardingSignupScreen(viewModel, navController)
        }
        syNavGraphComposable("player") { 
            onboardingPlayerScreen(navController)
        }
        syNavGraphComposable("phone/verify") { 
            onboardingPhoneVerifyScreen(navController)
        }
        syNavGraphComposable("email/check") { 
            onboardingEmailCheckScreen(navController)
        }
        syNavGraphComposable("password") { 
            onboardingPasswordScreen(viewModel, navController)
        }
        syNavGraphComposable("name") { 
            onboardingNameScreen(navController)
        }
        syNavGraphComposable("about") { 
            onboardingAboutScreen(navController, viewModel)
        }
        syNavGraphComposable("optionalEmail") { 
            onboardingOptionalEmailScreen(navController, viewModel)
        }
        syNavGraphComposable("googleSetPassword") { 
            onboardingGoogleSetPasswordScreen(viewModel, navController)
        }
        // The query parameters url and title fill the arguments link and title. For example,
        // navigate("webview?url=X&title=Y") sets link to X and title to Y.
        syNavGraphComposable("webview?url={link}&title={title}") { 
            onboardingWebviewScreen(viewModel, navController)
        }
    }
}
