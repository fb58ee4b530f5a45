/*
 * Supplies the top bar action for the final change-password step: an Update button that is enabled
 * and coloured as an action only while the view model reports a valid form. A click starts a
 * coroutine that calls changePassword(). When no error is returned, it shows a toast, pops back to
 * "list" and resets the fields. Any exception thrown along the way is shown as a toast with its
 * message.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePassword

import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

class ChangePasswordUpdateBarActions(
    private val vm: ChangePasswordViewModel,
    private val navController: NavHostController
    ): TopAppBarActions {
    @Composable
    override fun Actions() {
        UpdateButton(vm, navController)
    }

    @Composable
    fun UpdateButton(
        vm: ChangePasswordViewModel,
        navController: NavHostController
    ) {
        // Both the enabled flag and the text colour read isFormValid(), so the button looks
        // disabled exactly when it cannot be pressed.
        TextButton(
            onClick = {
                vm.viewModelScope.launch {
                    try {
                        // A returned error means the change did not go through
                        vm.changePassword()?.let { return@launch }
                        // Reached only when changePassword() returned null.
                        Toast.makeText(SYApplication.shared.appContext,"Password Changed", Toast.LENGTH_SHORT).show()
                        // Passing false for inclusive keeps "list" on the stack and removes the
                        // destinations above it.
                        navController.popBackStack("list", false)
                        // The fields are reset after leaving, so a later visit does not start with
                        // this attempt's input.
                        vm.initializeFields()
                    } catch (e: Exception) {
                        // Catches exceptions from every step in the try, including the toast,
                        // navigation and reset calls, not only from changePassword().
                        Toast.makeText(SYApplication.shared.appContext, e.message, Toast.LENGTH_SHORT).show()
                    }
                }

            },
            content = {
                Text("Update", style = SYTextStyle.syTextStylePlainTextLinkLarge(
                    color = if(vm.isFormValid()) MaterialTheme.getCustomColorScheme().text.action else
                    MaterialTheme.getCustomColorScheme().text.disabled
                ))
            },
            enabled = vm.isFormValid()
        )
    }


}
