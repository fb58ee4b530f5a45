/*
 * Holds the delete-account form as Compose state: a password field configuration and the last
 * error. deleteAccount sends the typed password to UserService and stores any error it returns in
 * that state.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.service.User.UserService

class DeleteAccountViewModel : ViewModel() {

    var passwordField by mutableStateOf(
        SYTextFieldConfiguration.configurationForDeleting("",
            "Enter Your Password",
            "PASSWORD",
            SYTextFieldValidationStatus.NotValidated,
            true)
    )

    var error by mutableStateOf<Error?>(null)


    /**
     * The result is whatever the service returns: presumably null on success, otherwise an Error,
     * which is also stored in error. A thrown exception becomes a returned Error, but it is not
     * assigned to error.
     */
    suspend fun deleteAccount(): Error? = try {
        val res = UserService.shared.deleteAccount(passwordField.inputText.value.text)
        res?.let {
            error = it
        }
        res
    }
    catch (ex: Exception) {
        Error(ex.message)
    }
}
