/*
 * Holds the login screen's state: a user-id field, a password field and observable flags for the
 * UI. An optional last login id is put into the user-id field at construction. login() reads both
 * fields, sends the id as an email if it is valid and as a parsed phone number otherwise, and
 * stores the id for next time only when the session login succeeds. reset() clears the password,
 * asks the profile module to clear its reset-password state and drops any pending team-join
 * deeplink.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import android.util.Log
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYPhoneNumberFormatter

class LoginViewModel(lastLoginId: String? = null) : ViewModel() {

    var fetchingInProgress by mutableStateOf(false)
    /**
     * The Email keyboard and Next action let the user move on to the password field, whose Done
     * action ends input.
     */
    var userIdField: SYTextFieldConfiguration = SYTextFieldConfiguration(
        value = "",
        style = SYTextFieldStyle.Normal,
        placeholder = "Enter Phone number or Email",
        fieldTitle = "PHONE NUMBER OR EMAIL",
        textStyle = SYTextStyle.syTextStyleLogInInputField(),
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        maxCharacters = 254
    )

    var passwordField: SYTextFieldConfiguration = SYTextFieldConfiguration(
        value = "",
        style = SYTextFieldStyle.SecureField,
        placeholder = "Enter Password",
        fieldTitle = "PASSWORD",
        textStyle = SYTextStyle.syTextStyleLogInInputField(),
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        maxCharacters = 128
    )

    var isForgotPasswordActive by mutableStateOf(false)
    var teamJoinDeeplink: SYDeeplink? = null

    init {
        // Set default textField credentials
        lastLoginId?.let { loginId ->
            userIdField.inputText.value = userIdField.inputText.value.copy(
                text = loginId,
                selection = TextRange(loginId.length, loginId.length)
            )
        }
    }

    private fun cleanResetPasswordVM() {
        // Modules are looked up by name, so if none is registered or the cast fails, as? yields
        // null and the call is skipped without error.
        val profile = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule
        profile?.clearResetPasswordVM()
    }

    private fun saveCredential() {
        val onboarding = SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
        // The raw text as typed is saved, not the formatted phone number.
        onboarding?.setLastLoginId(userIdField.inputText.value.text)
    }

    fun reset() {
        val passwordFieldNewValue = ""
        // Only the password is cleared, so the user id stays filled for the next attempt.
        SYAnnotatedString.updateTextFieldValue(
            passwordField.inputText,
            passwordFieldNewValue
        )
        cleanResetPasswordVM()
        teamJoinDeeplink = null

    }

    suspend fun login(): Error? {
        try {
            val userId = userIdField.inputText.value.text
            // Valid email text goes to the userId parameter, and phone parsing runs only when that
            // check fails.
            val email = userId.takeIf { SYAnnotatedString.isValidEmail(it) }
            val phoneNumber = if (email.isNullOrEmpty()) {
                SYPhoneNumberFormatter(userId).phoneNumber
            } else null

            val errorLogin = SessionService.Companion.shared.login(
                userId = email,
                phoneNumber = phoneNumber,
                password = passwordField.inputText.value.text
            )

            // A null result from SessionService means success, so the id is saved only after a
            // good login.
            if (errorLogin == null) {
                saveCredential()
                return null
            } else {
                return Error(errorLogin.localizedMessage ?: "Login failed")
            }
        } catch (e: Exception) {
            Log.e("LoginViewModel", e.localizedMessage ?: "Unknown Error")
            return Error(e.localizedMessage ?: "Unknown Error")
        }
    }
}
