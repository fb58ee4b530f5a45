/*
 * Supplies the top bar action for the first change-password step: a Next button whose click starts
 * a coroutine in the view model's scope to check the current password. On success it moves to the
 * next step. On failure it marks the password field as invalid with a message.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePassword

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

/**
 * Top bar action for the first step. The current password must pass verifyPassword() before
 * "password/update" is handed to navigate.
 */
class ChangePasswordNextBarActions(
    private val vm: ChangePasswordViewModel,
    private val navController: NavHostController
    ): TopAppBarActions {
    /**
     * Fulfils the TopAppBarActions contract by drawing the single Next button with the
     * constructor's view model and controller.
     */
    @Composable
    override fun Actions() {
        NextButton(vm = vm, navController = navController)
    }

    @Composable
    fun NextButton(
        vm: ChangePasswordViewModel,
        navController: NavHostController
    ) {
        TextButton(
            onClick = {
                vm.viewModelScope.launch {
                    // The check runs inside the launched coroutine, so the click handler returns
                    // at once and the outcome is applied later.
                    if (vm.verifyPassword()) {
                        navController.navigate("password/update")
                        // Resetting the status after navigating clears any earlier Invalidated
                        // state left on this field.
                        vm.passwordField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
                        // Leaving here keeps the failure branch below from running after a
                        // successful check.
                        return@launch
                    }
                    // Reached only when verifyPassword() returns false. The status message is set
                    // together with it, so the field shows why it failed.
                    vm.passwordField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
                    vm.passwordField.statusMessage.value = "INVALID PASSWORD ENTERED"
                }
            },
            content = {
                Text(
                    text = "Next",
                    style = SYTextStyle.syTextStylePlainTextLinkLarge(MaterialTheme.getCustomColorScheme().text.action)
                )
            },
            enabled = true
        )
    }
}
