/*
 * Shows the new-email screen of the account settings graph: a centered top app bar with a back
 * button and update actions, then the new-email form. It reads the same cached
 * ChangeEmailViewModel as the first change-email screen, so what was entered there carries over
 * here.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailNewEmailView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailUpdateBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import androidx.compose.animation.AnimatedContentScope

// New-email destination of the account settings graph: top bar plus the new-email form.
internal class AccountSettingGraphLambda9(
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm = this.vm
        val accountSettingNavController = this.accountSettingNavController
        val changeEmailVM: ChangeEmailViewModel = vm.changeEmailVM
        // The title matches the first change-email step; only the bar actions differ, built here
        // from ChangeEmailUpdateBarActions.
        NavigationService.Companion.shared.customTopAppBar(
            appBarActions = ChangeEmailUpdateBarActions(changeEmailVM, accountSettingNavController),
            centerAligned = true,
            showBackButton = true,
            title = "Change Email Address",
            navController = accountSettingNavController
        )
        ChangeEmailNewEmailView(changeEmailVM)
    }
}
