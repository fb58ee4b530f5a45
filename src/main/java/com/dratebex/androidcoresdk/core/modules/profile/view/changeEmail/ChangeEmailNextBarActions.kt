/*
 * Top app bar actions for the change email flow: a single Next button that checks the password
 * through the view model and navigates to the "email/change" route only when that check returns
 * true.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import kotlinx.coroutines.launch

class ChangeEmailNextBarActions(
    private val vm: ChangeEmailViewModel,
    private val navController: NavController,
) : TopAppBarActions {
    @Composable
    override fun Actions() {
        NextBarButton(vm, navController)
    }

    @Composable
    fun NextBarButton(vm: ChangeEmailViewModel, navController: NavController) {
        // The check runs in a coroutine on the view model's scope, which outlives recomposition; a
        // false result leaves the current screen in place.
        TextButton(onClick = {
            vm.viewModelScope.launch {
                if (vm.verifyPassword())
                    navController.navigate("email/change")
            }
        }, enabled = true) {
            Text(text = "Next")
        }
    }

}
