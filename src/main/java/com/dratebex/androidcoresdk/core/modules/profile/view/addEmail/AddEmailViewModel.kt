/*
 * Holds the form state for changing a user's email: a password field, two email fields, and
 * Compose-observable error and flags. getCurrentLoginMethod chooses a login method from the
 * profile module, and verifyPassword needs it to send that method's phone details with the typed
 * password, setting passwordVerified. verifyEmailFields checks the email fields locally, and
 * setEmail sends the password and new email to UserService. Service errors are stored in error,
 * which the view reads, and clearForm resets all three fields.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.UserLoginMethod
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString

class AddEmailViewModel : ViewModel() {
    /**
     * Backed by mutableStateOf, so composables that read it recompose when it changes.
     */
    var error: Error? by mutableStateOf(null)

    var loginMethod: UserLoginMethod? by mutableStateOf(null)
    /**
     * Written only by verifyPassword: true after a successful check, false on any failure.
     */
    var passwordVerified by mutableStateOf(false)

    /**
     * Read by verifyPassword and setEmail for its current text.
     */
    var passwordField = SYTextFieldConfiguration(
        fieldTitle = "New Password",
        style = SYTextFieldStyle.SecureField,
        placeholder = "NEW PASSWORD",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 128
    )
    var emailValid by mutableStateOf(false)
    var newEmailField = SYTextFieldConfiguration(
        fieldTitle = "Enter New Email",
        style = SYTextFieldStyle.Normal,
        placeholder = "NEW EMAIL",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )

    var newEmailConfirmField = SYTextFieldConfiguration(
        fieldTitle = "Re-enter New Email",
        style = SYTextFieldStyle.Normal,
        placeholder = "CONFIRM NEW EMAIL",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )


    /**
     * Resets text, validation status and message on all three fields. error, loginMethod and
     * passwordVerified are left unchanged.
     */
    fun clearForm() {
        SYAnnotatedString.updateTextFieldValue(passwordField.inputText, "")
        passwordField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        passwordField.statusMessage.value = ""

        SYAnnotatedString.updateTextFieldValue(newEmailField.inputText, "")
        newEmailField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        newEmailField.statusMessage.value = ""

        SYAnnotatedString.updateTextFieldValue(newEmailConfirmField.inputText, "")
        newEmailConfirmField.validationStatus.value =
            SYTextFieldValidationStatus.NotValidated
        newEmailConfirmField.statusMessage.value = ""
    }



    // Picks the last verified login method, or the first one if none is verified.
    suspend fun getCurrentLoginMethod() : Error? {
        // Cleared first so that a failed lookup leaves no stale method from an earlier call.
        loginMethod = null
        // A missing module returns null with no error and leaves loginMethod null. verifyPassword
        // then reports "No login method available".
        val profileModule = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule
            ?: return null
        // An error here is returned to the caller but not stored in this.error.
        val error = profileModule.getLoginMethod()
        if (error != null) {
            return error
        } else {
            // The loop does not stop at the first match, so the last verified method wins. For
            // example, [A verified, B unverified, C verified] gives C. A null verified value
            // counts as unverified.
            profileModule.loginMethods.forEach {
                if (it.verified == true)
                    loginMethod = it
            }

            if (loginMethod == null)
                // An empty list leaves loginMethod null.
                loginMethod = profileModule.loginMethods.firstOrNull()
        }
        return null
    }

    suspend fun setEmail(): Error?{
        error = null
        // Only the new email field is sent, not the confirm field. Their match is checked only in
        // verifyEmailFields.
        val error = UserService.shared.setNewEmail(passwordField.inputText.value.text,null,newEmailField.inputText.value.text)
        this.error = error

        return this.error
    }

    fun verifyEmailFields(): Boolean{

        // Returns at the first failure, so the confirm field is not checked while the email is
        // invalid.
        if (!SYAnnotatedString.isValidEmail(newEmailField.inputText.value.text)) {
            newEmailField.validationStatus.value =
                SYTextFieldValidationStatus.Invalidated
            newEmailField.statusMessage.value = "CHECK YOUR EMAIL"
            return false
        }

        // Clears an earlier "CHECK YOUR EMAIL" message even if the match check below fails.
        newEmailField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        newEmailField.statusMessage.value = ""

        if (newEmailField.inputText.value.text != newEmailConfirmField.inputText.value.text) {
            newEmailConfirmField.validationStatus.value =
                SYTextFieldValidationStatus.Invalidated
            newEmailConfirmField.statusMessage.value = "EMAIL DO NOT MATCH"
            return false
        }

        // On success both fields go back to NotValidated rather than to a validated status.
        newEmailField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        newEmailField.statusMessage.value = ""
        newEmailConfirmField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        newEmailConfirmField.statusMessage.value = ""

        return true
    }
    suspend fun verifyPassword() : Error?{
        // With no login method the service is not called, passwordVerified is cleared and an
        // error is returned.
        val loginMethod = loginMethod ?: return Error("No login method available").also {
            passwordVerified = false
            this.error = it
        }

        // The phone country code and number come from the chosen login method, with null as the
        // third argument.
        val error = UserService.shared.verifyUserPassword(
            loginMethod.phoneNumberCountryCode,
            loginMethod.phoneNumber,
            null,
            passwordField.inputText.value.text
        )
        // True only when the service returns no error.
        passwordVerified = error == null
        this.error = error

        return this.error
    }

}
