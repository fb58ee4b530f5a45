/*
 * Composable screen that shows the view model's password field, its current error and a button
 * that opens the reset-password flow. When it first enters composition it asks the view model to
 * load the current login method. The reset-password view model comes from the profile module
 * registered under "SYProfileModule", or is created fresh when that module is absent or of another
 * type.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.component.SYLinkText
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYErrorHelper

@Composable
internal fun AddEmailView(
    vm: AddEmailViewModel
) {
    // A Unit key runs this once per entry into composition, not on each recomposition. The
    // returned Error is dropped, so a failed load does not set vm.error.
    LaunchedEffect(Unit) {
        vm.getCurrentLoginMethod()
    }


    // This is not wrapped in remember, so it is evaluated on every recomposition, and the fallback
    // builds a new ResetPasswordViewModel each time.
    val resetPasswordVM = (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.getResetPasswordVM() ?: ResetPasswordViewModel()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SYTextField(vm.passwordField, { }, modifier = Modifier.fillMaxWidth())
        // vm.error is Compose state, so when setEmail or verifyPassword sets or clears it, this
        // message appears or disappears.
        vm.error?.let {
            Text(
                SYErrorHelper.shared.errorFrom(it).message.toString(),
                style = SYTextStyle.syTextStyleInvalidMessage()
            )
        }

        // The completion lambda passed to showResetPasswordView is empty.
        Button(
            onClick = {resetPasswordVM.showResetPasswordView() {  }},
            content = { SYLinkText("Forgot Password?") }
        )

    }

}
