/*
 * Shows the password check that starts a phone number change. The top bar's "Next" action launches
 * a coroutine in the change-phone view model's scope and awaits verifyPassword. Only when that
 * returns true does it move the settings controller to the "newPhone/change" route. The screen
 * body is ChangePhoneNumPasswordVerifyView.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.CustomTopBarActions
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumPasswordVerifyView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.fragment.app.F_2
import kotlinx.coroutines.launch
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import navigation.navigate

class AccountSettingsGraphChangePhone(
    private val vm: AccountSettingsViewModel,
    private val accountSettingNavController: NavController
) {

    @Composable
    operator fun invoke(navGraph: NavGraphBuilder, entry: NavBackStackEntry) {

        val changePhoneNumVM = vm.changePhoneNumVM

        NavigationService.shared.customTopAppBar(
            appBarActions = CustomTopBarActions("Next", true) {

                // Running in viewModelScope lets the suspend call survive recomposition, and it is
                // cancelled when the view model is cleared.
                changePhoneNumVM.viewModelScope.launch {

                    F_2.u(SYApplication, "Verifying...", 0)

                    val verifyResult = changePhoneNumVM.verifyPassword()

                    // A false result ends the coroutine with no navigation, so the user stays on
                    // this step and can press Next again.
                    if (verifyResult) {

                        accountSettingNavController.navigate("newPhone/change")
                    }
                }
            },
            centerAligned = true,
            showBackButton = true,
            title = "Change Phone Number",
            navController = accountSettingNavController
        )

        // The view gets the same view model reference that the Next action verifies against.
        ChangePhoneNumPasswordVerifyView(changePhoneNumVM)
    }
}
