/*
 * Shows the first password-change step. The password view model is fetched once from vm and handed
 * to both the top bar's actions and CurrentPasswordView, so the bar actions see whatever the user
 * enters in the view.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordNextBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.CurrentPasswordView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.ChangePasswordDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    accountSettingNavController: NavHostController
) {
    // Both the bar actions and the view receive this one value, so within a composition they work
    // on the same object rather than on two separate getChangePasswordVM results.
    val changePasswordVM = vm.getChangePasswordVM()
    NavigationService.shared.customTopAppBar(
        ChangePasswordNextBarActions(
            changePasswordVM,
            navController = accountSettingNavController
        ),
        true,
        true,
        title = "Change Password",
        navController = accountSettingNavController,
    )
    CurrentPasswordView(
        changePasswordVM = changePasswordVM,
        navController = accountSettingNavController
    )
}
