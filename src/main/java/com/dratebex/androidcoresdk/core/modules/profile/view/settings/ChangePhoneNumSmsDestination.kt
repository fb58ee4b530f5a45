/*
 * Shows the SMS confirmation step of the phone-number change. An "Update" bar action confirms the
 * typed token and, on success, shows a toast and returns to the settings list. The bar and the
 * verification view share the phone-change view model from vm, the same getter the new-number step
 * uses.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.CustomTopBarActions
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumSMSVerificationView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import navigation.navigateToRoute
import androidx.fragment.app.FragmentUtils
import kotlinx.coroutines.launch
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.ChangePhoneNumSmsDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    accountSettingNavController: NavHostController
) {
    val changePhoneNumVM = vm.getChangePhoneNumVM()
    NavigationService.shared.customTopAppBar(
        CustomTopBarActions(
            "Update",
            changePhoneNumVM.phoneVerificationTokenField.inputText.value.textFieldValue.text.isNotEmpty(),
            {
                // The confirmation runs in the view model's scope, not the composable's, so
                // leaving this destination does not cancel it.
                changePhoneNumVM.viewModelScope.launch {
                    // A non-null result means the confirmation failed; then no toast is shown and
                    // the user stays on this step.
                    val errorMsg = changePhoneNumVM.confirmPhoneVerificationToken()
                    // Only a successful confirmation returns to the settings list
                    if (errorMsg == null) {
                        FragmentUtils.showToast(SYApplication, "Phone Number Changed!", 0)
                        navigateToRoute(accountSettingNavController, "list", false)
                    }
                }
            }
        ),
        true,
        true,
        title = "Change Phone Number",
        navController = accountSettingNavController,
    )
    ChangePhoneNumSMSVerificationView(changePhoneNumVM = changePhoneNumVM)
}
