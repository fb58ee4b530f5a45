/*
 * Shows the email confirmation step of the account settings graph. It sets up the same centered
 * top bar, back button and title as the add-email screen, but takes its actions from
 * AddEmailConfirmBarActions. It then draws AddEmailConfirmEmailView.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailConfirmBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailConfirmEmailView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class AccountSettingsGraphAddEmailConfirm(
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {

    @Composable
    operator fun invoke(navGraph: NavGraphBuilder, entry: NavBackStackEntry) {

        // This is read from the settings view model the same way as on the add-email screen. The
        // bar actions and the confirm view get this single reference.
        val addEmailVM = vm.addEmailVM

        // Only the actions class differs from the add-email bar.
        NavigationService.shared.customTopAppBar(
            appBarActions = AddEmailConfirmBarActions(addEmailVM, accountSettingNavController),
            centerAligned = true,
            showBackButton = true,
            title = "Add Email Address",
            navController = accountSettingNavController
        )

        AddEmailConfirmEmailView(addEmailVM)
    }
}
