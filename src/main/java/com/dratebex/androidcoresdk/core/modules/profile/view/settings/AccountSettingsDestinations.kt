/*
 * Each destination sets the shared top bar's title and action for its step, then draws that step's
 * view over a view model. The phone-change flow chains routes: the password check, then
 * newPhone/change, then newPhone/confirm, and finally a pop back to list. Each next step opens
 * only when the bar action's suspend call succeeds. Destinations that look up their view model
 * through the profile module draw nothing when that module or its settings view model is absent.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.architecture.CustomTopBarActions
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailConfirmBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailConfirmEmailView
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailNewEmailView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailNextBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailUpdateBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailView
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordNextBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordUpdateBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.CreateNewPasswordView
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.CurrentPasswordView
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumNewPhoneNumView
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumPasswordVerifyView
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumSMSVerificationView
import com.dratebex.androidcoresdk.core.modules.profile.view.editProfile.AccountSettingEditSaveBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.editProfile.ProfileEditView
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.toast
import kotlinx.coroutines.launch

// The destinations of the account settings graph (AccountSettingsView.kt). Those that are not
// handed the settings view model take the one the profile module keeps.
private fun settingsVM(): AccountSettingsViewModel? =
    (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.profileSettingsVM

/**
 * Shows a short toast through the application; it is used for the phone-change progress and
 * success messages.
 */
private fun showToast(message: String) = SYApplication.toast(message, Toast.LENGTH_SHORT)

@Composable
fun DeleteAccount(navController: NavHostController, vm: AccountSettingsViewModel, parentNavController: NavHostController, appState: MyAppStateViewModel) {
    // The submit action takes the app state and the parent controller as well as the view model,
    // which no other action here takes.
    NavigationService.shared.customTopAppBar(AccountSettingDeleteSubmitBarActions(vm, appState, parentNavController), true, true, title = "Delete Account", navController = navController)
    DeleteAccountView(vm.deleteAccountVM, navController)
}

@Composable
fun Edit(navController: NavHostController, viewModel: AccountSettingsViewModel) {
    // The save action and the form share this one editProfileVM instance, so the action works on
    // the state the form edits.
    val editProfileVM = viewModel.editProfileVM
    NavigationService.shared.customTopAppBar(AccountSettingEditSaveBarActions(editProfileVM, navController), true, true, title = "Edit Your Profile", navController = navController)
    ProfileEditView(editProfileVM, navController)
}

@Composable
fun ChangePassword(settingsNavController: NavHostController) {
    // The early return leaves the screen empty when the lookup yields null; the other lookup-based
    // destinations below behave the same way.
    val changePasswordVM = settingsVM()?.changePasswordVM ?: return
    NavigationService.shared.customTopAppBar(ChangePasswordNextBarActions(changePasswordVM, settingsNavController), true, true, title = "Change Password", navController = settingsNavController)
    CurrentPasswordView(changePasswordVM, settingsNavController)
}

@Composable
fun ChangePasswordUpdate(navController: NavHostController) {
    // This second password step reads changePasswordVM from the same module lookup as the first
    // step, so both steps see one object while the module keeps the same settings view model.
    val changePasswordVM = settingsVM()?.changePasswordVM ?: return
    NavigationService.shared.customTopAppBar(ChangePasswordUpdateBarActions(changePasswordVM, navController), true, true, title = "Change Password", navController = navController)
    CreateNewPasswordView(changePasswordVM)
}

@Composable
fun EmailAddressEdit(accountSettingNavController: NavHostController) {
    // Both email-change steps take changeEmailVM through the module lookup, so the update step
    // sees what this step entered as long as that view model is not replaced.
    val changeEmailVM = settingsVM()?.changeEmailVM ?: return
    NavigationService.shared.customTopAppBar(ChangeEmailNextBarActions(changeEmailVM, accountSettingNavController), true, true, title = "Change Email Address", navController = accountSettingNavController)
    ChangeEmailView(changeEmailVM, accountSettingNavController)
}

@Composable
fun EmailAddressChange(accountSettingNavController: NavHostController) {
    val changeEmailVM = settingsVM()?.changeEmailVM ?: return
    NavigationService.shared.customTopAppBar(ChangeEmailUpdateBarActions(changeEmailVM, accountSettingNavController), true, true, title = "Change Email Address", navController = accountSettingNavController)
    ChangeEmailNewEmailView(changeEmailVM)
}

@Composable
fun EmailAddressAdd(accountSettingNavController: NavHostController) {
    val addEmailVM = settingsVM()?.addEmailVM ?: return
    NavigationService.shared.customTopAppBar(AddEmailBarActions(addEmailVM, accountSettingNavController), true, true, title = "Add Email Address", navController = accountSettingNavController)
    AddEmailView(addEmailVM)
}

@Composable
fun EmailAddressAddConfirm(accountSettingNavController: NavHostController) {
    val addEmailVM = settingsVM()?.addEmailVM ?: return
    NavigationService.shared.customTopAppBar(AddEmailConfirmBarActions(addEmailVM, accountSettingNavController), true, true, title = "Add Email Address", navController = accountSettingNavController)
    AddEmailConfirmEmailView(addEmailVM)
}

@Composable
fun NewPhone(navController: NavHostController) {
    val changePhoneNumVM = settingsVM()?.changePhoneNumVM ?: return
    // The action launches in the view model's scope, so the check is not tied to this composition.
    // The toast appears before the suspend verification returns.
    NavigationService.shared.customTopAppBar(CustomTopBarActions("Next", true) {
        changePhoneNumVM.viewModelScope.launch {
            showToast("Verifying...")
            // The new number is asked for only once the password is confirmed.
            if (changePhoneNumVM.verifyPassword()) {
                // A relative route in the settings graph; it pushes the new-number step on top of
                // the password step.
                navController.navigate("newPhone/change")
            }
        }
    }, true, true, title = "Change Phone Number", navController = navController)
    ChangePhoneNumPasswordVerifyView(changePhoneNumVM)
}

@Composable
fun NewPhoneChange(navController: NavHostController, viewModel: AccountSettingsViewModel) {
    // This step and the confirm step use the view model passed in, while the password step looks
    // up the module's one. They share state only if both refer to the same instance.
    val changePhoneNumVM = viewModel.changePhoneNumVM
    NavigationService.shared.customTopAppBar(CustomTopBarActions("Next", true) {
        changePhoneNumVM.viewModelScope.launch {
            // The code step opens only once the SMS has been requested.
            if (changePhoneNumVM.requestSMSVerification() == null) {
                // Here a null result from requestSMSVerification means success; any non-null value
                // keeps the user on this step.
                navController.navigate("newPhone/confirm")
            }
        }
    }, true, true, title = "Change Phone Number", navController = navController)
    ChangePhoneNumNewPhoneNumView(changePhoneNumVM)
}

@Composable
fun NewPhoneConfirm(navController: NavHostController, viewModel: AccountSettingsViewModel) {
    val changePhoneNumVM = viewModel.changePhoneNumVM
    // Update stays disabled until a code is typed; the field text is read during composition to
    // set the enabled flag.
    val hasToken = changePhoneNumVM.phoneVerificationTokenField.inputText.value.text.isNotEmpty()
    NavigationService.shared.customTopAppBar(CustomTopBarActions("Update", hasToken) {
        changePhoneNumVM.viewModelScope.launch {
            // As with the SMS request, a null result means the code was accepted.
            if (changePhoneNumVM.confirmPhoneVerificationToken() == null) {
                showToast("Phone Number Changed!")
                // Popping to list with inclusive false returns to the settings list and keeps it
                // on the stack, dropping all three phone steps above it.
                navController.popBackStack("list", false)
            }
        }
    }, true, true, title = "Change Phone Number", navController = navController)
    ChangePhoneNumSMSVerificationView(changePhoneNumVM)
}

@Composable
fun NotifySettingsView(vm: AccountSettingsViewModel, parentNavController: NavHostController) {
    // The bar has no action, and the title and back button go to the parent controller rather than
    // the settings one.
    NavigationService.shared.customTopAppBar(null, true, true, title = "Notification Settings", navController = parentNavController)
    NotificationSettingsView(vm.notificationSettingsVM)
}
