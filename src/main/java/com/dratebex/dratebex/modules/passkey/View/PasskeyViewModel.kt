/*
 * Holds Compose-observable state for a passkey screen and runs registration, sign-in, listing and
 * deletion through three use cases, each in a coroutine on viewModelScope. Each action clears
 * authenticationError, sets a progress flag and stores any caught exception back into
 * authenticationError. Registration and sign-in follow the same three steps: get the options JSON,
 * process the challenge with a Context, then send the response to the server and rethrow any error
 * in the result. A successful registration refetches the list, and a successful sign-in starts a
 * session and reports to loginMethodContainer.
 */
package com.dratebex.dratebex.modules.passkey.View

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodVerificationDetail
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyRegistered
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationUseCase
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyManagementUseCase
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationUseCase
import com.dratebex.dratebex.modules.passkey.SYPasskey.PasskeyError
import com.dratebex.dratebex.modules.passkey.SYPasskeyModule
import kotlinx.coroutines.launch

class PasskeyViewModel(
    private val registrationUseCase: PasskeyRegistrationUseCase,
    private val authenticationUseCase: PasskeyAuthenticationUseCase,
    private val managementUseCase: PasskeyManagementUseCase,
    var loginMethodContainer: SYLoginMethodContainer? = null,
    var theModule: SYPasskeyModule
) : ViewModel() {

    /**
     * Compose state list, so any change to its contents triggers recomposition.
     */
    var passkeys = mutableStateListOf<PasskeyRegistered>()


    var authenticationError by mutableStateOf<Exception?>(null)

    var isAuthenticationInProgress by mutableStateOf(false)

    /**
     * Holds the credentialIds whose delete is still running. It is replaced with a new set rather
     * than changed in place so that mutableStateOf sees the change: deleting "a" moves it from {}
     * to {"a"} and back to {}. Two deletes of the same id share one entry, so the first to finish
     * removes it.
     */
    var isDeleting by mutableStateOf(setOf<String>())
    var isRefreshing by mutableStateOf(false)

    /**
     * The list is cleared only after the server call returns, so a failed fetch keeps the old
     * entries and sets authenticationError instead.
     */
    private suspend fun fetchAndUpdatePasskeys() {
        authenticationError = null
        try {
            val passkeysFromServer = managementUseCase.listRegisteredPasskeys()
            passkeys.clear()
            passkeys.addAll(passkeysFromServer)
        } catch (e: Exception) {
            authenticationError = e
        }
    }

    fun deletePasskey(passkey: PasskeyRegistered) {
        authenticationError = null
        // Marked before the coroutine starts, so the UI can show the item as busy at once.
        isDeleting = isDeleting + passkey.credentialId
        viewModelScope.launch {
            try {
                val success: Boolean = managementUseCase.deletePasskeyFromServer(passkey)
                if (success) {
                    // Remove from the current list
                    passkeys.removeAll { it.credentialId == passkey.credentialId }
                } else {
                    // A false result becomes an exception so it takes the same catch path as a
                    // thrown failure.
                    throw Exception("Failed to delete passkey")
                }
            } catch (e: Exception) {
                authenticationError = e
            } finally {
                // Runs on success and failure alike, so the id never stays marked as deleting.
                isDeleting = isDeleting - passkey.credentialId
            }
        }
    }

    fun listPasskeys() {
        viewModelScope.launch {
            fetchAndUpdatePasskeys()
        }
    }

    fun refreshPasskeys() {
        isRefreshing = true
        viewModelScope.launch {
            fetchAndUpdatePasskeys()
            // fetchAndUpdatePasskeys catches Exception itself, so the flag is also cleared after a
            // failed fetch.
            isRefreshing = false
        }
    }

    fun reset() {
        passkeys.clear()
        isDeleting = setOf<String>()
        isAuthenticationInProgress = false
        isRefreshing = false
        authenticationError = null
        // With the container set to null, later sign-ins no longer report success or failure to
        // anyone.
        loginMethodContainer = null
    }

    /**
     * Initiates passkey registration.
     *
     * @param context The context used to process the registration challenge
     * @param onSuccess Optional callback invoked after successful registration
     */
    fun startRegistration(
        context: Context,
        onSuccess: (() -> Unit)? = null
    ) {
        isAuthenticationInProgress = true
        authenticationError = null
        viewModelScope.launch {
            try {
                val publicKeyOptionJson = registrationUseCase.startRegistration()
                val authenticatorAttestationResponseJson =
                    registrationUseCase.processChallenge(context, publicKeyOptionJson)
                val registeredPasskey =
                    registrationUseCase.sendRegistrationToServer(authenticatorAttestationResponseJson)
                if (registeredPasskey.error != null) {
                    throw registeredPasskey.error!! // Use the error object from the result
                }
                // listPasskeys starts its own coroutine, so onSuccess runs before the refreshed
                // list has arrived.
                listPasskeys()
                onSuccess?.invoke()
            } catch (e: Exception) {
                authenticationError = e
            } finally {
                isAuthenticationInProgress = false
            }
        }
    }

    /**
     * Initiates passkey sign-in.
     *
     * @param context The context used to process the authentication challenge
     */
    fun startSignIn(context: Context) {
        isAuthenticationInProgress = true
        authenticationError = null
        viewModelScope.launch {
            try {
                val publicKeyOptionJson = authenticationUseCase.startAuthentication()
                val authenticatorAttestationResponseJson =
                    authenticationUseCase.processChallenge(context, publicKeyOptionJson)
                val authenticatedPasskey =
                    authenticationUseCase.sendAuthenticationToServer(authenticatorAttestationResponseJson)
                val error = authenticatedPasskey.error
                if (error != null) {
                    throw error // Use the error object from the result
                }
                // Authentication successful, start session
                when (val result = SessionService.shared.startSession()) {
                    null -> {
                        // Session started successfully, continue with verification
                    }
                    is Error -> {
                        throw Exception(result.message, result)
                    }

                }
                // Verification detail with an empty user identifier
                val loginMethodVerificationDetail = SYLoginMethodVerificationDetail(
                    userIdentifier = "",
                    loggedIn = true
                )
                // If loginMethodContainer is null, a successful sign-in is not reported anywhere.
                loginMethodContainer?.onVerified(theModule,loginMethodVerificationDetail)

            } catch (e: PasskeyError.UserCancelled) {
                // Ignore user cancelled, do not show error nor notify container
            } catch (e: Exception) {
                // Reached for every Exception except PasskeyError.UserCancelled, which is caught
                // first. The failure goes to the UI state and to the container, with a fallback
                // message when e.message is null.
                authenticationError = e
                loginMethodContainer?.onFailToVerify(
                    theModule,
                    Error(
                        e.message ?: "Passkey sign-in error",
                        e,
                    )
                )
            } finally {
                isAuthenticationInProgress = false
            }
        }
    }
}
