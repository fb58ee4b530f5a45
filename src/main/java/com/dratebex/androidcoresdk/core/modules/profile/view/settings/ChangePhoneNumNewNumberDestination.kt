/*
 * Shows the step where the user enters a new phone number: a "Change Phone Number" top bar with a
 * "Next" action above the new-number input view. Both are bound to the one phone-change view model
 * taken from vm.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.CustomTopBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumNewPhoneNumView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.ChangePhoneNumNewNumberDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    accountSettingNavController: NavHostController
) {
    val changePhoneNumVM = vm.getChangePhoneNumVM()
    NavigationService.shared.customTopAppBar(
        CustomTopBarActions(
            "Next", true, {
                ChangePhoneNumNextAction(
                    changePhoneNumVM,
                    navController = accountSettingNavController
                )
            }
        ),
        true,
        true,
        title = "Change Phone Number",
        navController = accountSettingNavController,
    )
    ChangePhoneNumNewPhoneNumView(changePhoneNumVM)
}
