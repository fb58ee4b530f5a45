/*
 * Shows the add-email screen of the account settings graph. Invoking the class sets up a centered
 * top bar with a back button and the "Add Email Address" title, with actions from
 * AddEmailBarActions. It then draws AddEmailView.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class AccountSettingsGraphAddEmail(
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {

    @Composable
    operator fun invoke(navGraph: NavGraphBuilder, entry: NavBackStackEntry) {

        // The bar actions and the view both get this one reference, read from the settings view
        // model, so they work against the same object.
        val addEmailVM = vm.addEmailVM

        // The settings nav controller goes both to the actions and to the bar, so both navigate
        // within the nested settings graph.
        NavigationService.shared.customTopAppBar(
            appBarActions = AddEmailBarActions(addEmailVM, accountSettingNavController),
            centerAligned = true,
            showBackButton = true,
            title = "Add Email Address",
            navController = accountSettingNavController
        )

        AddEmailView(addEmailVM)
    }
}
