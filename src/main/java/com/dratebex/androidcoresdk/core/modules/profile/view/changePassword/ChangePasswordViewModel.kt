/*
 * Holds the state of a change-password form: three password text fields plus Compose-observable
 * busy and error flags. The screen is expected to call verifyPassword first, which looks up the
 * account's login method and checks the current password against it, and then changePassword,
 * which submits the current and new passwords. The length and match checks read the live field
 * text on each call. initializeFields clears all three inputs so the form can be reused.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePassword

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.UserLoginMethod
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString

class ChangePasswordViewModel : ViewModel() {
    private var loginMethod: UserLoginMethod? = null

    /**
     * Backed by Compose state so that reads during composition trigger recomposition when the flag
     * changes.
     */
    private val fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    /**
     * Compose-backed like fetchingInProgress, so an error set by the service calls below is shown
     * on the next recomposition.
     */
    private val errorState = mutableStateOf<Error?>(null)
    var error: Error?
        get() = errorState.value
        set(value) {
            errorState.value = value
        }

    val passwordField =
        SYTextFieldConfiguration.configurationForChangingPW("", "Enter Your Password", "CURRENT PASSWORD", true, 128)
    val newPasswordField =
        SYTextFieldConfiguration.configurationForChangingPW("", "Enter New Password", "NEW PASSWORD", true, 128)
    val newPasswordField2 = SYTextFieldConfiguration.configurationForChangingPW(
        "",
        "Re-enter New Password",
        "NEW PASSWORD",
        maxCharacters = 128
    )

    /**
     * Clears error and returns whatever setNewPassword reports, also storing it in error. A thrown
     * exception is instead returned as a new Error built from its message, and error stays null.
     */
    suspend fun changePassword(): Error? {
        error = null
        try {
            error = UserService.shared.setNewPassword(
                passwordField.inputText.value.annotatedString.text,
                newPasswordField.inputText.value.annotatedString.text
            )
            return error
        } catch (e: Exception) {
            return Error(e.message)
        }
    }

    /**
     * Resets loginMethod and refills it from the profile module's list. Because the loop never
     * breaks, the last verified method wins. If none is verified, the first entry is used. If the
     * module is not a SYProfileModule, it returns null and loginMethod stays null.
     */
    suspend fun getCurrentLoginMethod(): Error? {
        loginMethod = null
        var error: Error? = null

        val profileModule = SYModuleManager.shared.findModule("SYProfileModule")
        return if (profileModule is SYProfileModule) {
            error = profileModule.getLoginMethod()
            if (error != null) {
                error
            } else if (profileModule.loginMethods.isNotEmpty()) {
                // Searching for the current (verified) login method
                for (method in profileModule.loginMethods) {
                    if (method.verified == true)
                    {
                        loginMethod = method
                    }
                }
                // If no verified login method is found, use the first one
                if (loginMethod == null) {
                    loginMethod = profileModule.loginMethods.first()
                }
                null
            } else {
                error = Error("Login method not found")
                error
            }
        } else {
            null // No profile module found
        }
    }

    fun initializeFields() {
        SYAnnotatedString.updateTextFieldValue(passwordField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(newPasswordField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(newPasswordField2.inputText, "")
    }

    fun isPasswordLengthValidPublisher(): Boolean {
        return newPasswordField.inputText.value.annotatedString.text.length >= 6
    }

    fun isPassword2LengthValidPublisher(): Boolean {
        return newPasswordField2.inputText.value.annotatedString.text.length >= 6
    }

    /**
     * True only when both new-password fields hold at least 6 characters and match exactly, so
     * "abc123"/"abc123" passes but "abc12"/"abc12" fails.
     */
    fun isNewPasswordIdenticalPublisher(): Boolean {
        return isPasswordLengthValidPublisher() && isPassword2LengthValidPublisher() && newPasswordField.inputText.value.annotatedString.text == newPasswordField2.inputText.value.annotatedString.text
    }


    // Compute if form is valid (combine the above validations)
    fun isFormValid(): Boolean {
        return isPasswordLengthValidPublisher() && isNewPasswordIdenticalPublisher()
    }

    // Verifies the current password against the account's email or phone login method
    suspend fun verifyPassword(): Boolean {
        error = null
        // Must run first because it fills loginMethod, which the branch below reads.
        error = getCurrentLoginMethod()
        if (error == null) {
            if (loginMethod != null) {
                // An account with no email is verified by phone country code and number. Otherwise
                // the email is passed as the id.
                error = if (loginMethod!!.email.isNullOrEmpty())
                    UserService.shared.verifyUserPassword(
                        loginMethod!!.phoneNumberCountryCode,
                        loginMethod!!.phoneNumber,
                        null,
                        passwordField.inputText.value.annotatedString.text
                    )
                else UserService.shared
                    .verifyUserPassword(
                        id = loginMethod!!.email,
                        password = passwordField.inputText.value.annotatedString.text
                    )
                return error == null
            }
        }
        // Reached when the lookup returned an error, or when no profile module was found and
        // loginMethod stayed null.
        return false
    }
}
