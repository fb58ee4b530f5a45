package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import navigation.NavController
import navigation.NavGraphBuilder

internal class OnboardingNavHostContent(
    private val navController: NavController,
    private val viewModel: MyAppStateViewModel,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Registers the onboarding destinations on the builder this function receives, using the
        // held controller and view model.
        onboardingGraph(navGraphBuilder, navController, viewModel)
    }
}
