/*
 * Two Compose screens make up a password change flow, and both read their fields from a shared
 * ChangePasswordViewModel. The first screen asks for the current password and offers a button that
 * passes control to the profile module's reset-password flow. The second screen collects the new
 * password twice and marks the confirmation field valid or invalid each time it changes. It also
 * shows the view model's error when one is set. Each screen sends its own tracking event once when
 * it enters composition.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePassword

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper

@SuppressLint("SuspiciousIndentation")
@Composable
fun CurrentPasswordView(vm: ChangePasswordViewModel, navController: NavController) {
    // The remember block keeps the same FocusRequester across recompositions, so the
    // LaunchedEffect below focuses the field that this requester was given.
    val (firstFocus) = remember { FocusRequester.createRefs() }

    // Looks up the profile module by its registered name. If the module is absent or is not a
    // SYProfileModule, a new ResetPasswordViewModel is created instead.
    val resetPasswordVM = (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.getResetPasswordVM() ?: ResetPasswordViewModel()

    // The Unit key makes this block run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        firstFocus.requestFocus()
        SYTrack.shared.trackScreen("changePassword", null)
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(all = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        
        Spacer(modifier = Modifier.height(15.dp))

        SYTextField(vm.passwordField, focusRequester = firstFocus, modifier = Modifier.fillMaxWidth(), onValueChange = {})

        Spacer(modifier = Modifier.height(30.dp))

        Button(
            onClick = {
                resetPasswordVM.showResetPasswordView {
                    // This is the callback handed to showResetPasswordView, and it pops this
                    // screen off the navigation stack.
                    navController.popBackStack()
                }
            },
            colors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.getCustomColorScheme().text.primary,
            ),
            content = {
                Text("Forgot password?")
            }
        )


    }
}

@Composable
fun CreateNewPasswordView(vm: ChangePasswordViewModel) {

    // Two requesters are needed so that the first field can move focus to the second through
    // focusNext.
    val (firstFocus, secondFocus) = remember { FocusRequester.createRefs() }
    // The keyboard controller can be null, which is why hide is called with a safe call.
    val keyboardOwner = LocalSoftwareKeyboardController.current

    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("changePassword2", null)
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(all = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {

        Spacer(modifier = Modifier.height(12.dp))

        Text("Password must be at least 6 characters.",
            style = SYTextStyle.syTextStyleXLLabel(FontWeight.SemiBold, color =  MaterialTheme.getCustomColorScheme().text.primary))

        Spacer(modifier = Modifier.height(30.dp))

        Text("You will automatically be logged out of any devices using your old password.",
            style = SYTextStyle.syTextStyleXLLabel(FontWeight.Normal, color =  MaterialTheme.getCustomColorScheme().text.primary))

        Spacer(modifier = Modifier.height(30.dp))

        SYTextField(vm.newPasswordField, focusRequester = firstFocus, focusNext = secondFocus, modifier = Modifier.fillMaxWidth(), onValueChange = {})

        Spacer(modifier = Modifier.height(20.dp))

        // The confirmation field's status is updated only when this field's value changes. The
        // first field's onValueChange is empty, so editing it does not update this status.
        SYTextField(vm.newPasswordField2, focusRequester = secondFocus, modifier = Modifier.fillMaxWidth(), onValueChange = {
            vm.newPasswordField2.validationStatus.value = if (vm.isNewPasswordIdenticalPublisher()) {
                SYTextFieldValidationStatus.Validated
            } else {
                SYTextFieldValidationStatus.Invalidated
            }
        }, onEnterEvent = {
            keyboardOwner?.hide()
        })

        Spacer(modifier = Modifier.height(20.dp))

        // The message appears only while vm.error is non-null. The raw error is turned into
        // display text by SYErrorHelper.
        vm.error?.let { error ->
            Text(SYErrorHelper.shared.errorFrom(error).message,
                style = SYTextStyle.syTextStyleInvalidMessage())
        }
    }
}
