/*
 * Composes the step-by-step calendar subscription screen for team settings, using the same titled
 * app bar as the plain subscription route.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionStepByStepView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController

@Composable
fun subscribeStepByStepRoute(
    teamSettingNavController: NavHostController
) {
        NavigationService.shared.customTopAppBar(null, true, true, title = "Subscribe to Calendar", navController = teamSettingNavController)
        // Gets no view model or controller, so nothing in this route feeds it state.
        CalendarSubscriptionStepByStepView()
    }
