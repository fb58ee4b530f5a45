/*
 * Supplies the profile edit screen's top app bar action, a Save text button bound to a
 * ProfileEditViewModel and a NavHostController. Pressing it runs the view model's update and pops
 * the back stack only when that update returns null. The view model's form-validity flag both
 * enables the button and chooses its primary or disabled text colour.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.editProfile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

class AccountSettingEditSaveBarActions(
    private  val vm: ProfileEditViewModel,
    private  val navController: NavHostController) : TopAppBarActions {

    @Composable
    override fun Actions() {
        AccountSettingsEditSaveButton(vm = vm, navController = navController)

    }

    @Composable
    fun AccountSettingsEditSaveButton(vm: ProfileEditViewModel, navController: NavHostController){
        TextButton(onClick = {
            vm.viewModelScope.launch {
                // Launched in viewModelScope, so the update belongs to the view model's lifetime
                // and not to this composition.
                val error = vm.updateUserDetail()

                // Leave the screen only when the update succeeded
                if (error == null){
                    navController.popBackStack()
                }
            }
        },
            enabled = vm.isFormValid,

           content = {
               Text(
                   text = "Save",
                   style = SYTextStyle.syTextStylePlainTextLinkLarge(),
                   color = if (vm.isFormValid) {
                       MaterialTheme.customColorScheme.interactive.primary
                   } else {
                       MaterialTheme.customColorScheme.interactive.disabled
                   }

               )

           })
    }

}
