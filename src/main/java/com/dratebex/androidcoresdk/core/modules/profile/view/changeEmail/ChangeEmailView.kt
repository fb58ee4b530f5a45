/*
 * Renders the change-email screen: the entry composable resets the view model and loads its login
 * methods once, then lays out the current email status, a password field, any error and a
 * forgot-password link. ChangeEmailViewCurrentEmailView chooses which email login method to show
 * from model.loginMethod. For an unverified or missing email it offers a resend action that runs
 * in the view model's scope and reports the outcome by toast. The reset-password view model comes
 * from the registered profile module when one is found, otherwise a new ResetPasswordViewModel is
 * built.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.inputFieldDisabledText
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.toast

@Composable
fun ChangeEmailView(
    vm: ChangeEmailViewModel,
    navController: NavController
) {
    val focusManager = LocalFocusManager.current
    // The safe cast means a missing module, or one that is not an SYProfileModule, falls back to a
    // fresh ResetPasswordViewModel instead of failing.
    val resetPasswordVM = (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.let {
        it.getResetPasswordVM()
    } ?: ResetPasswordViewModel()


    // Keyed on Unit, so this runs once when the view enters composition and not on recomposition.
    // The reset comes first so stale state is cleared before the login methods are fetched.
    LaunchedEffect(Unit) {
        vm.reset()
        vm.getCurrentLoginMethod()
        /** data track **/
        SYTrack.shared.trackScreen("changeEmail", null)
    }

    ChangeEmailViewBody(
        vm,
        focusManager,
        resetPasswordVM
    )
}

@Composable
private fun ChangeEmailViewBody(
    model: ChangeEmailViewModel,
    focusManager: FocusManager,
    resetPasswordVM: ResetPasswordViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ChangeEmailViewCurrentEmailView(model = model)

        // Pressing enter only drops focus from the field.
        SYTextField(conf = model.passwordField,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    onEnterEvent = { focusManager.clearFocus() })


        // The error line is shown only while model.error is non-null, and its text comes from
        // SYErrorHelper's mapping.
        model.error?.let {
            Text(
                text = SYErrorHelper.shared.errorFrom(
                    it
                ).message,
                style = SYTextStyle.syTextStyleInvalidMessage()
            )
        }

        /** forgot password **/
        Text(
            text = "Forgot Password?",
            modifier = Modifier.clickableWithoutRipple {
                resetPasswordVM.showResetPasswordView {

                }
            },
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }
}

@Composable
private fun ChangeEmailViewCurrentEmailView(
    model: ChangeEmailViewModel
){
    // an unverified email takes precedence over the verified one
    val emailMethod = model.loginMethod.firstOrNull { it?.email != null && it.verified == false } ?: run {
        // Null entries are skipped by the it?.email check. For example, with [verified a@x,
        // unverified b@x], b@x is picked and labelled unverified; with only verified methods, the
        // first verified one is used.
        model.loginMethod.firstOrNull { it?.email != null && it.verified == true }
    }

    // When no email method exists, verified is null rather than false, so the title reads "CURRENT
    // EMAIL" above "Unknown email".
    val title = if (emailMethod?.verified == false) {
        "UNVERIFIED EMAIL"
    } else {
        "CURRENT EMAIL"
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = SYTextStyle.syTextStyleInputFieldLabel()
        )

        Text(
            text = emailMethod?.email ?: "Unknown email",
            style = SYTextStyle.syTextStyleInputField(),
            color = MaterialTheme.colors.inputFieldDisabledText
        )

        // The else branch covers both false and null, so a user with no email method also sees the
        // "NOT VERIFIED" label and the resend link.
        when (emailMethod?.verified) {
            true -> {
                Text(
                    text = "VERIFIED",
                    style = SYTextStyle.syTextStyleValidMessage()
                )
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "NOT VERIFIED",
                        style = SYTextStyle.syTextStyleInvalidMessage()
                    )
                    // resend
                    Text(
                        text = "Resend Verification Email",
                        modifier = Modifier.clickableWithoutRipple {
                            // The resend coroutine runs in the view model's scope, not a
                            // composition scope, so it is tied to the view model's lifetime rather
                            // than to this composable's.
                            model.viewModelScope.launch {
                                val error = model.resendEmail()
                                // resendEmail returns null on success, which becomes the fixed
                                // confirmation text; otherwise the error's own message is shown.
                                val message = if (error == null) "Verification Email Sent!" else error.message

                                SYApplication.toast(message, 0)
                            }
                        },
                        style = SYTextStyle.syTextStylePlainTextLinkLarge()
                    )
                }

            }
        }
    }
}
