/*
 * Acts as a plain () -> Unit callback. Invoking it launches a coroutine in the change-phone view
 * model's scope that requests SMS verification. It navigates the settings controller to
 * "newPhone/confirm" only when the request returns no error.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumViewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import navigation.navigate

class AccountSettingsGraphRequestSms(
    private val vm: ChangePhoneNumViewModel,
    private val accountSettingNavController: NavController
) : Function0<Unit> {

    override operator fun invoke() {

        vm.viewModelScope.launch {

            val error = vm.requestSMSVerification()

            // A non-null error ends the coroutine without navigating.
            if (error == null) {

                accountSettingNavController.navigate("newPhone/confirm")
            }
        }
    }
}
