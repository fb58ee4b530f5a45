/*
 * Reacts to a signup confirmation result: an error is published to confirmError and ends handling,
 * otherwise the profile is reloaded in the view model's coroutine scope.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.service.User.UserService
import kotlinx.coroutines.launch

class ConfirmUserCallback(
    private val vm: SignupViewModel,
    private val confirmError: MutableState<Error?>,
    private val onDone: () -> Unit,
    private val isFormValid: MutableState<Boolean>
): (Boolean, Error?, String?) -> Unit {
    override fun invoke(complete: Boolean, error: Error?, session: String?) {
        confirmError.value = error
        // On error onDone is never called; it runs only after the profile reload attempt finishes.
        if (confirmError.value != null) {
            return
        }
        // Reload the profile once the confirmation succeeded
        vm.viewModelScope.launch {
            var ret = UserService.shared.getProfile(null)
            // A null profile counts as failure, and is reported through UserService's
            // theLastError.
            if (ret == null) {
                confirmError.value = UserService.shared.theLastError
            } else {
                isFormValid.value = false
            }
            onDone()
        }
    }
}
