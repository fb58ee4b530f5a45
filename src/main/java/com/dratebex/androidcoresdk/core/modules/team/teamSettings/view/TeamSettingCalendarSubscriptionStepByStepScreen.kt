package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionStepByStepView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import h5.L_2
import h5.u_2

import w0.q_2

/**
 * Takes no view model because CalendarSubscriptionStepByStepView is called with no arguments;
 * teamSettingNavController serves only the top bar.
 */
class TeamSettingCalendarSubscriptionStepByStepScreen(
    private val teamSettingNavController: L_2
) {
    @Composable
    operator fun invoke(scope: q_2, entry: u_2) {
        NavigationService.shared.customTopAppBar(null, true, true, title = "Subscribe to Calendar", navController = teamSettingNavController)
        CalendarSubscriptionStepByStepView()
    }
}
