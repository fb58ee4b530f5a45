/*
 * Wraps the onboarding graph setup as a plain function of NavGraphBuilder, so a nav host can
 * register it while the stored controller and view model are passed through.
 */
package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

internal class OnboardingNavHostContent(
    private val navController: NavHostController,
    private val viewModel: MyAppStateViewModel,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.onboardingGraph(navController, viewModel)
    }
}
