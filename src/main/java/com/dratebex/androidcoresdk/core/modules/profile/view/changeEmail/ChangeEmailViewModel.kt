/*
 * Holds the state for a change-email screen in Compose state holders: three input fields, an
 * error, completion flags and the account's login methods. getCurrentLoginMethod fills loginMethod
 * from the profile module. verifyPassword and resendEmail only search that list, so they return
 * errors until it has been filled. changeEmail sends the password and new email to the user
 * service, and emailValid can gate the submit. Most calls both store their error in error and
 * return it, so the UI can observe it or act on it.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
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

class ChangeEmailViewModel : ViewModel() {

    /**
     * Kept in Compose state so UI that reads error, taskCompleted or passwordVerified through the
     * plain properties recomposes when they change.
     */
    private val errorState = mutableStateOf<Error?>(null)
    var error: Error?
        get() = errorState.value
        set(value) { errorState.value = value }

    private val taskCompletedState = mutableStateOf(false)
    var taskCompleted: Boolean
        get() = taskCompletedState.value
        set(value) { taskCompletedState.value = value }

    /**
     * Starts with one null entry, not empty; the searches below skip nulls, and
     * getCurrentLoginMethod clears the list before refilling it.
     */
    var loginMethod = mutableStateListOf<UserLoginMethod?>(null)

    private val passwordVerifiedState = mutableStateOf(false)
    var passwordVerified: Boolean
        get() = passwordVerifiedState.value
        set(value) { passwordVerifiedState.value = value }

    /**
     * Its text is used twice: as the login password in verifyPassword and again with the new email
     * in changeEmail.
     */
    var passwordField = SYTextFieldConfiguration(
        value = "",
        placeholder = "Enter your password",
        style = SYTextFieldStyle.SecureField,
        fieldTitle = "PASSWORD",
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 128
    )

    var newEmailField = SYTextFieldConfiguration(
        value = "",
        placeholder = "Enter New Email",
        becomesFirstResponder = true,
        style = SYTextFieldStyle.Normal,
        fieldTitle = "NEW EMAIL",
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )

    var newEmailConfirmField = SYTextFieldConfiguration(
        value = "",
        placeholder = "Re-enter New Email",
        style = SYTextFieldStyle.Normal,
        fieldTitle = "CONFIRM NEW EMAIL",
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )

    suspend fun changeEmail(): Error? {
        // Cleared first so an error from an earlier attempt does not remain while this request
        // runs.
        error = null

        val result = UserService.shared.setNewEmail(
            password = passwordField.inputText.value.text,
            newEmail = newEmailField.inputText.value.text
        )

        // A null result counts as success and marks the flow complete; any error leaves
        // taskCompleted unchanged.
        if (result == null) {
            taskCompleted = true
        }

        error = result
        return result
    }

    fun emailValid(): Boolean {
        if (newEmailField.inputText.value.text.isEmpty()) return false
        if (newEmailField.inputText.value.text != newEmailConfirmField.inputText.value.text) return false
        return SYAnnotatedString.isValidEmail(newEmailField.inputText.value.text)
    }

    suspend fun getCurrentLoginMethod(): Error? {
        loginMethod.clear()

        // The as? cast gives null both when no module is found and when the found module is
        // another type.
        val module = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule
        if (module == null) return null

        error = module.getLoginMethod()
        error?.let { return it }

        // Both null and empty lists return an error, leaving loginMethod empty because it was
        // cleared above.
        if (module.loginMethods.isNullOrEmpty()) return Error("Login method not found")

        loginMethod.addAll(module.loginMethods)
        return null
    }

    suspend fun resendEmail(): Error? {
        // Only an entry whose verified is exactly false matches, so an entry with verified null is
        // skipped.
        val method = loginMethod.firstOrNull { it != null && it.verified == false }
            ?: return Error("Couldn't find unverified login method")

        val email = method.email ?: return Error("Email not found")
        return UserService.shared.resendUserVerificationToken(email = email)
    }

    fun reset() {
        // Clears the error and the password field's message and status only; field text and the
        // verified and completed flags stay as they are.
        error = null
        passwordField.statusMessage.value = ""
        passwordField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
    }

    // Checks the entered password by logging in with the first verified login method.
    suspend fun verifyPassword(): Boolean {
        val method = loginMethod.firstOrNull { it != null && it.verified == true }

        if (method == null) {
            error = Error("Couldn't find verified login method")
            return false
        }

        // Logs in with the method's phone details and its email as userId; storing the result in
        // error means a successful login clears it.
        error = UserService.shared.login(
            phoneNumberCountryCode = method.phoneNumberCountryCode,
            phoneNumber = method.phoneNumber,
            userId = method.email,
            password = passwordField.inputText.value.text
        )

        if (error == null) {
            passwordVerified = true
            return true
        }

        // Marks the password field invalid on failure; reset() sets it back to NotValidated.
        passwordField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
        return false
    }
}
