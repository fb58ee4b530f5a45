package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import h5.L_2
import h5.u_2

import w0.q_2

class TeamSettingCalendarSubscriptionScreen(
    private val teamSettingNavController: L_2,
    private val vm: TeamSettingsViewModel
) {
    @Composable
    operator fun invoke(scope: q_2, entry: u_2) {
        NavigationService.shared.customTopAppBar(null, true, true, title = "Subscribe to Calendar", navController = teamSettingNavController)
        // Unlike the image screens, calendarSubscriptionVM is passed with no null check, and the
        // view also gets teamSettingNavController.
        CalendarSubscriptionView(vm.calendarSubscriptionVM, teamSettingNavController)
    }
}
