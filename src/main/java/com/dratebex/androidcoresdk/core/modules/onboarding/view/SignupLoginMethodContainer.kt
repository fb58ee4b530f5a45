/*
 * Receives verification results from a login method provider and moves signup forward. A logged-in
 * result calls onLoginSuccess and stops. Otherwise third-party signup data and names are copied
 * into the SignupViewModel, and navigation goes to either the name or the password route. A failed
 * verification marks the email ID field invalid and shows the error message.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodVerificationDetail
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController

class SignupLoginMethodContainer(
    private val onLoginSuccess: () -> Unit,
    private val navController: NavController,
    private val signupViewModel: SignupViewModel
) : SYLoginMethodContainer{
    override fun onVerified(method: SYLoginMethodProvider, detail: SYLoginMethodVerificationDetail) {

        // loggedIn is nullable, and only true counts as logged in, so null or false go on with
        // signup.
        if (detail.loggedIn==true) {
            onLoginSuccess()
            return
        }

        // The third-party flags are set only when a confirm token is present. isGoogleLogin is
        // true only for a providerName of exactly "Google", but the token is stored in
        // googleSignupConfirmToken for any provider.
        detail.signupConfirmToken?.let {
            signupViewModel.isGoogleLogin = method.providerName=="Google"
            signupViewModel.isThirdPartyLogin = true
            signupViewModel.googleSignupConfirmToken = it
        }
        // Names the provider gives prefill the fields, and missing ones leave the existing text as
        // it is.
        detail.firstName?.let {
            signupViewModel.firstnameField.inputText.value = TextFieldValue(it)
        }
        detail.lastName?.let {
            signupViewModel.lastnameField.inputText.value = TextFieldValue(it)
        }

        if (detail.shouldHidePasswordScreen) {
            navController.navigate("name")
        } else {
            navController.navigate("password")
        }
    }
    override fun onFailToVerify(method: SYLoginMethodProvider, error: Error) {
        // Validate SignUp Email ID and Display Error
        signupViewModel.emailIDField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
        // Falls back to fixed text when the error has no message.
        signupViewModel.emailIDField.statusMessage.value = error.message ?: "Sign-in error"
    }
}
