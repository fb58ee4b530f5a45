/*
 * Shows the root Account Settings screen. Each composition shows the slide menu and sets up a
 * centered top bar with no actions. It then shows the top bar and draws SettingsListView. The list
 * gets both the nested settings controller and the parent controller, so entries can navigate in
 * either graph.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class AccountSettingsGraphMain(
    private val appState: MyAppStateViewModel,
    private val parentNavController: NavController,
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {

    @Composable
    operator fun invoke(navGraph: NavGraphBuilder, entry: NavBackStackEntry) {

        appState.showSlideMenu()

        val currentDestination = parentNavController.currentBackStackEntry?.destination

        // This is true only when the parent's current route contains "profile/". A null
        // destination or null route gives false. For example, "profile/settings" gives true and
        // "settings" gives false.
        val shouldHideBack = if (currentDestination != null) {
            currentDestination.route?.contains("profile/") == true
        }
        else {
            false
        }

        // No navController is passed here, unlike the settings sub-screens.
        NavigationService.shared.customTopAppBar(
            appBarActions = null,
            centerAligned = true,
            showBackButton = shouldHideBack,
            title = "Account Settings",
        )

        appState.showTopBar()

        SettingsListView(vm, accountSettingNavController, parentNavController)
    }
}
