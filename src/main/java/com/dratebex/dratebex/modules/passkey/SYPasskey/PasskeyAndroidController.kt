/*
 * Runs the two passkey ceremonies through the credential manager. Each method passes the option's
 * raw options JSON to the platform prompt, suspends until the prompt ends, and returns the
 * response JSON wrapped in a data object. Platform failures and responses of an unexpected type
 * are all rethrown as PasskeyError. No state is kept between calls.
 */
package com.dratebex.dratebex.modules.passkey.SYPasskey

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyPlatformController
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationData
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyAuthenticationOption
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationData
import com.dratebex.dratebex.modules.passkey.Passkey.Usecase.PasskeyRegistrationOption

/**
 * Shows the platform's passkey prompt through the credential manager. Without a credential
 * provider on the device the platform's error comes back as a PasskeyError.
 */
class PasskeyAndroidController : PasskeyPlatformController {

    /**
     * Suspends until the user finishes or dismisses the registration prompt. The result carries
     * only the registration response JSON.
     */
    override suspend fun userAuthorizationForRegister(
        context: Context,
        option: PasskeyRegistrationOption
    ): PasskeyRegistrationData {
        val response = try {
            CredentialManager.create(context)
                .createCredential(context, CreatePublicKeyCredentialRequest(option.rawOptionsJson))
        } catch (e: CreateCredentialCancellationException) {
            // The cancellation subtype must be caught before CreateCredentialException, or a user
            // cancel would be reported as a generic failure.
            throw PasskeyError.UserCancelled
        } catch (e: CreateCredentialException) {
            throw PasskeyError(e.errorMessage?.toString() ?: "Passkey registration failed")
        }
        // createCredential returns the general response type, so any response that is not a
        // public-key one becomes an error instead of a cast failure.
        val credential = response as? CreatePublicKeyCredentialResponse
            ?: throw PasskeyError("Unexpected passkey registration response")
        return PasskeyRegistrationData(credential.registrationResponseJson)
    }

    override suspend fun userAuthorizationForSignin(
        context: Context,
        option: PasskeyAuthenticationOption
    ): PasskeyAuthenticationData {
        // The request carries a single public-key option, so only passkey credentials are asked
        // for.
        val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(option.rawOptionsJson)))
        val response = try {
            CredentialManager.create(context).getCredential(context, request)
        } catch (e: GetCredentialCancellationException) {
            throw PasskeyError.UserCancelled
        } catch (e: GetCredentialException) {
            throw PasskeyError(e.errorMessage?.toString() ?: "Passkey sign-in failed")
        }
        val credential = response.credential as? PublicKeyCredential
            ?: throw PasskeyError("Unexpected passkey sign-in response")
        // The challenge id is not in the platform response. It is copied unchanged from the option
        // alongside the response JSON.
        return PasskeyAuthenticationData(credential.authenticationResponseJson, option.challengeId)
    }
}
