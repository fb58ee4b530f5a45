/*
 * Supplies the top app bar action that confirms account deletion. It is a single button that runs
 * the deletion in the view model's coroutine scope. On success it logs out, marks the session
 * disconnected and resets navigation to the main feed.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.User.UserService
import kotlinx.coroutines.launch

class AccountSettingDeleteSubmitBarActions(
    private val vm: AccountSettingsViewModel,
    private val appState: MyAppStateViewModel,
    private val navController: NavController,
) : TopAppBarActions {
    
    @Composable
    override fun Actions() {
        AccountSettingsDeleteSubmitButton(vm, navController)
    }
    
    @Composable
    fun AccountSettingsDeleteSubmitButton(vm: AccountSettingsViewModel, navController: NavController) {
        Button(
            onClick = {
                vm.viewModelScope.launch {
                    // Only log out and leave when the account deletion reported no error
                    val maybeError = vm.deleteAccountVM.deleteAccount()
                    if (maybeError == null) {
                        UserService.shared.logout()
                        appState.sessionState = MyAppSessionState.disconnected
                        // popUpTo(0) with inclusive clears the whole back stack, so Back cannot
                        // return to the deleted account's screens; launchSingleTop avoids stacking
                        // a second main feed entry.
                        navController.navigate("mainfeed") {
                            popUpTo(0) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    }
                }
            },
            enabled = true
        ) {
            Text(text = stringResource(
                id = R.string.btn_send)
            )
        }
    }
}
