/*
 * Shows the change-password screen inside the account settings navigation graph: a centered top
 * app bar with a back button, then the new-password form. The bar actions and the form are both
 * built from the ChangePasswordViewModel that the settings view model creates once and caches, so
 * they read and write the same state.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordUpdateBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.CreateNewPasswordView
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import androidx.compose.animation.AnimatedContentScope

// Change-password destination of the account settings graph: top bar plus the new-password form.
internal class AccountSettingGraphLambda7(
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm = this.vm
        val accountSettingNavController = this.accountSettingNavController
        // Cached by AccountSettingsViewModel, so every recomposition gets the same instance rather
        // than a fresh one.
        val changePasswordVM: ChangePasswordViewModel = vm.changePasswordVM
        NavigationService.Companion.shared.customTopAppBar(
            appBarActions = ChangePasswordUpdateBarActions(changePasswordVM, accountSettingNavController),
            centerAligned = true,
            showBackButton = true,
            title = "Change Password",
            navController = accountSettingNavController
        )
        CreateNewPasswordView(changePasswordVM)
    }
}
