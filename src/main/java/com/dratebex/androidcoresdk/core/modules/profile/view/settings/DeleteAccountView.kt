/*
 * Builds the delete-account settings screen in Compose from the state held by a
 * DeleteAccountViewModel. When it first appears, it records a screen view once. It then shows a
 * warning, the view model's password field, an error line that appears only when the view model
 * has an error, and a button that opens the reset-password flow. That flow is handled by a
 * separate ResetPasswordViewModel, taken from the profile module.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper

@Composable
fun DeleteAccountView(
    vm: DeleteAccountViewModel,
    navController: NavController
) {

    // The key is Unit, so this effect runs once each time the screen enters composition, and a
    // recomposition does not log a second screen view.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("deleteAccount", null)
    }

   // The profile module is looked up by its name string. If no module is registered under that
   // name, or it is not an SYProfileModule, a new ResetPasswordViewModel is created instead.
   val resetPasswordVM = (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.getResetPasswordVM()
        ?: ResetPasswordViewModel()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Deleting your account will disable your profile and remove you from everything you have shared on drateBex.",
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleListItemText()
        )

        // The field reads vm.passwordField, which is Compose state, so assigning a new
        // configuration in the view model redraws this field.
        SYTextField(vm.passwordField, { }, modifier = Modifier.fillMaxWidth())


        // vm.error is observable state, so the message appears or disappears on recomposition
        // after DeleteAccountViewModel.deleteAccount sets it. SYErrorHelper converts the message
        // into text the user can read.
        vm.error?.let {
            Text(
                SYErrorHelper.shared.errorFrom(it).message,
                color = MaterialTheme.customColorScheme.text.error,
                style = SYTextStyle.syTextStyleInvalidMessage()
            )
        }

        // forgot password
        SYTextButton(
            text = "Forgot Password?",
            onClick = { resetPasswordVM.showResetPasswordView({ }) },
            contentPadding = PaddingValues(12.dp)
        )
    }
}
