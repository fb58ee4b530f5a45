/*
 * Composes the calendar subscription screen for team settings: a titled top app bar, then the
 * profile module's subscription view.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController

@Composable
fun subscribeRoute(
    teamSettingNavController: NavHostController,
    vm: TeamSettingsViewModel
) {
        NavigationService.shared.customTopAppBar(null, true, true, title = "Subscribe to Calendar", navController = teamSettingNavController)
        // Reuses the view model's calendarSubscriptionVM and hands over the team settings
        // controller rather than a parent controller.
        CalendarSubscriptionView(vm.calendarSubscriptionVM, teamSettingNavController)
    }
