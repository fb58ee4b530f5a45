/*
 * Supplies the top-bar action for the password step of adding an email. Its Continue button asks
 * the view model to verify the password and moves to the "newEmail/confirm" route only when no
 * error comes back.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.compose.material3.Button
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.compose.material3.Text

class AddEmailBarActions(private val vm: AddEmailViewModel, private val navController: NavController) :
    TopAppBarActions {

    @Composable
    override fun Actions() {
        BarButton(vm, navController)
    }

    @Composable
    fun BarButton(vm: AddEmailViewModel, navController: NavController) {
        Button(
            onClick = {
                vm.viewModelScope.launch {
                    // A null error means the password was accepted.
                    val err = vm.verifyPassword()
                    if (err == null) {
                        navController.navigate("newEmail/confirm")
                    }
                }
            }) {
            Text(text = stringResource(R.string.cont))
        }
    }
}
