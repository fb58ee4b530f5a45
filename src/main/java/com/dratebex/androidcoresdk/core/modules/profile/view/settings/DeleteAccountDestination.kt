/*
 * Shows the account deletion screen. The "Delete Account" top bar gets submit actions built from
 * the whole settings view model and the app state. Below it, DeleteAccountView gets only the
 * delete-account view model and the settings nav controller.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.DeleteAccountDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    appState: MyAppStateViewModel,
    parentNavController: NavHostController,
    accountSettingNavController: NavHostController
) {
    NavigationService.shared.customTopAppBar(
        AccountSettingDeleteSubmitBarActions(
            vm,
            appState,
            parentNavController = parentNavController
        ),
        true,
        true,
        title = "Delete Account",
        navController = accountSettingNavController,
    )
    DeleteAccountView(vm.getDeleteAccountVM(), navController = accountSettingNavController)
}
