/*
 * Shows the first change-email screen inside the account settings graph: a centered top app bar
 * with a back button, then the current-email view. The bar actions and the view share the cached
 * ChangeEmailViewModel, which is the same instance the following new-email screen reads.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailNextBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import androidx.compose.animation.AnimatedContentScope

// Change-email destination of the account settings graph: top bar plus the current-email step.
internal class AccountSettingGraphLambda8(
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm = this.vm
        val accountSettingNavController = this.accountSettingNavController
        // Taken from the settings view model's cache, so what this step stores is still there on
        // the new-email screen.
        val changeEmailVM: ChangeEmailViewModel = vm.changeEmailVM
        NavigationService.Companion.shared.customTopAppBar(
            appBarActions = ChangeEmailNextBarActions(changeEmailVM, accountSettingNavController),
            centerAligned = true,
            showBackButton = true,
            title = "Change Email Address",
            navController = accountSettingNavController
        )
        // Unlike the new-email form, this view also receives the nav controller.
        ChangeEmailView(changeEmailVM, accountSettingNavController)
    }
}
