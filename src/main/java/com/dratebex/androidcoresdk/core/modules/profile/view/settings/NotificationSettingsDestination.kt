/*
 * Shows the notification settings screen in account settings: a "Notification Settings" top bar
 * with no actions, then NotificationSettingsView bound to the view model that vm provides.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.NotificationSettingsDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    accountSettingNavController: NavHostController
) {
    NavigationService.shared.customTopAppBar(
        null,
        true,
        true,
        title = "Notification Settings",
        navController = accountSettingNavController,
    )
    // The view model is fetched straight from vm on each composition of this destination and is
    // not kept in a local, since nothing else here uses it.
    NotificationSettingsView(vm.getNotificationSettingsVM())
}
