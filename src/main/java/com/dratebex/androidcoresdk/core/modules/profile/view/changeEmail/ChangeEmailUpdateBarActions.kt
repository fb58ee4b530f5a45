/*
 * Supplies the change-email screen's top bar action: an "Update" text button, enabled and colored
 * only while the view model reports a valid email. Tapping it runs the email change in the view
 * model's coroutine scope, stores any error back on the view model and, on success, shows a toast
 * and returns to the "list" destination.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail

import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.utils.toast
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.launch

//region TopBarButtonActions
class ChangeEmailUpdateBarActions(
    private val vm: ChangeEmailViewModel,
    private val navController: NavController,
) : TopAppBarActions {
    @Composable
    override fun Actions() {
        UpdateBarButton(vm,navController)
    }

    @Composable
    fun UpdateBarButton(
        vm: ChangeEmailViewModel,
        navController: NavController,
    ) {
        // The label color uses the same emailValid check as the enabled flag, so the text looks
        // disabled whenever the button is.
        val textColor =
            if (vm.emailValid()) {
                MaterialTheme.customColorScheme.interactive.primary
            } else {
                MaterialTheme.customColorScheme.interactive.disabled
            }
        TextButton(
            onClick = {
                vm.viewModelScope.launch {
                    // A null result counts as success; a non-null value stays on vm.error.
                    vm.error = vm.changeEmail()
                    if (vm.error == null) {
                        SYApplication.toast("Email Updated!", 0)
                        // Passing false keeps the "list" destination itself on the back stack.
                        navController.popBackStack("list", false)
                    }
                }
            },
            enabled = vm.emailValid(),
            content = {
                Text(
                    "Update",
                    style = SYTextStyle.syTextStylePlainTextLinkLarge(textColor),
                )
            },
        )
    }
}

//endregion
