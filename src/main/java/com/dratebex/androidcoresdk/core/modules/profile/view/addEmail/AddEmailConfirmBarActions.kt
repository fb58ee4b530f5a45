/*
 * Supplies the top-bar Update button for the confirm step of adding an email. A tap launches work
 * in the view model's scope. The email fields must pass validation before setEmail runs. A null
 * result clears the form and pops back to "list", while a non-null result is stored in vm.error so
 * the confirm view can show it.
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

class AddEmailConfirmBarActions(private val vm: AddEmailViewModel, private val navController: NavController) :
    TopAppBarActions {

    @Composable
    override fun Actions() {
        UpdateBarButton(vm, navController)
    }

    @Composable
    fun UpdateBarButton(vm: AddEmailViewModel, navController: NavController) {
        Button(
            enabled = true,
            onClick = {
                vm.viewModelScope.launch {
                    // When validation fails, setEmail is not called and neither navigation nor
                    // vm.error changes here.
                    if (vm.verifyEmailFields()) {
                        val err = vm.setEmail()
                        if (err == null) {
                            vm.clearForm()
                            // With inclusive set to false, the "list" entry stays on the back
                            // stack and becomes the visible screen.
                            navController.popBackStack("list", false)
                        } else {
                            vm.error = err
                        }
                    }
                }
            }) {
            Text(text = stringResource(R.string.update))
        }
    }
}
