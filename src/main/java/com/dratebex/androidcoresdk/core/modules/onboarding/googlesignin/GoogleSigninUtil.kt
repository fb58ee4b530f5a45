/*
 * Runs Google sign-in through Credential Manager and reuses the results. getGoogleCredential asks
 * for a Google ID-token credential with a hashed nonce and caches the response, and the other
 * methods read from that cache. The backend confirm result is cached too, so isNewGoogleUser and
 * isRegisteredGoogleUser share one backend call. requestOAuthAccessToken asks for birthday and
 * gender scopes and answers through a callback. clearSession empties both caches so that the next
 * sign-in starts fresh.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

import android.app.PendingIntent
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.auth0.android.jwt.JWT
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.api.graphql.GoogleSignupConfirmMutation
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CredentialManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import java.security.MessageDigest
import java.util.UUID

class GoogleSigninUtil(val context : Context) {
    private lateinit var credentialManager: CredentialManager
    var credentialResponse: GetCredentialResponse? = null
    private var cachedConfirmResult: GoogleSignupConfirmMutation.GoogleWebSignupConfirm? = null

    fun clearSession() {
        credentialResponse = null
        cachedConfirmResult = null
    }

    companion object {
        private const val TAG = "GoogleSignIn"
    }

    init {
        if (!::credentialManager.isInitialized) {
            credentialManager = CredentialManager.create(context)
        }
    }

    /**
     * The cache is not keyed by the argument, so a different response gets the earlier result
     * until clearSession runs.
     */
    private suspend fun getConfirmResult(credentialResponse: GetCredentialResponse): GoogleSignupConfirmMutation.GoogleWebSignupConfirm? {
        cachedConfirmResult?.let { return it }

        val credential = credentialResponse.credential
        // Any credential other than a Google ID-token custom credential gives null, and no backend
        // call is made.
        if (credential !is CustomCredential || credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            return null
        }

        try {
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

            // A null result leaves the cache empty, because the early return above only fires on a
            // non-null value, so the next call asks the backend again.
            cachedConfirmResult = UserService.shared.continueWithGoogle(
                googleIdTokenCredential.idToken
            )

            return cachedConfirmResult
        } catch (e: GoogleIdTokenParsingException) {
            Log.e("GoogleSignIn", "Received an invalid Google id token response")
            return null
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun getGoogleCredential(): GetCredentialResponse {
        // A cached response is returned without prompting the user again and without a new nonce.
        credentialResponse?.let { return it }

        val clientID = Configuration.environment().googleSigninClientId()
        val random = UUID.randomUUID().toString()
        // The nonce is the hex-encoded SHA-256 digest of the random value
        val digest = MessageDigest.getInstance("SHA-256")
        val hashByteArray = digest.digest(random.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, so the 32-byte digest gives a 64-character
        // nonce.
        val hashString = hashByteArray.joinToString("") { "%02x".format(it) }

        val googleIdOption = GetGoogleIdOption.Builder().setServerClientId(clientID).setNonce(hashString).build()

        val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()

        // This suspends while the system sign-in UI is shown. A cancelled or failed request throws
        // to the caller, and nothing is cached.
        val response = credentialManager.getCredential(context, request)
        credentialResponse = response

        return response
    }

    /**
     * Reads claims only from the cached response, so this returns null until getGoogleCredential
     * has succeeded.
     */
    fun getUserInfo(key: String): String? {
        try {
            credentialResponse?.let { theCredentialResponse ->
                theCredentialResponse.credential.let { resultCredential ->
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(
                        resultCredential.data
                    )
                    // A claim the token lacks reads as null.
                    return JWT(googleIdTokenCredential.idToken).getClaim(key).asString()
                }
            }
        } catch (e: Exception) {
            // A token that cannot be decoded yields no value
        }

        return null
    }

    suspend fun isNewGoogleUser(credentialResponse: GetCredentialResponse): String? {
        val confirm = getConfirmResult(credentialResponse)
        return confirm?.confirmToken
    }

    suspend fun isRegisteredGoogleUser(credentialResponse: GetCredentialResponse): Boolean {
        val confirm = getConfirmResult(credentialResponse)
        return confirm?.loggedIn == true
    }

    /**
     * The callback gets a pending intent to launch, an access token, or an error.
     */
    fun requestOAuthAccessToken(callback: (PendingIntent?, String?, Error?) -> Unit) {
        credentialResponse?.let { theCredentialResponse ->
            theCredentialResponse.credential.let { resultCredential ->
                try {
                    if (resultCredential is CustomCredential) {
                        if (resultCredential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                            requestOAuth2IfNeeded(
                                listOf(
                                    Scope("https://www.googleapis.com/auth/user.birthday.read"),
                                    Scope("https://www.googleapis.com/auth/user.gender.read")
                                ),
                                callback
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while the request is being set up are only logged here.
                    Log.e(TAG, e.localizedMessage ?: "Unknown error while requesting OAuth2 access token")
                }
                return
            }
        }
        // Reached only when no credential response is cached.
        callback(null, null, Error("Credential not available"))
    }

    private fun requestOAuth2IfNeeded(scopes: List<Scope>, callback: (PendingIntent?, String?, Error?) -> Unit) {
        // An empty scope list is rejected when the request is built.
        val authorizationRequest = AuthorizationRequest.builder().setRequestedScopes(scopes).build()

        val authorizationResult = Identity.getAuthorizationClient(context).authorize(authorizationRequest)

        // The main executor makes both listeners, and so the callback, run on the main thread.
        val executor = ContextCompat.getMainExecutor(context)
        // A pending intent is passed back alone so the caller can launch it; otherwise the
        // access token goes as the second argument.
        authorizationResult.addOnSuccessListener(executor) { result ->
            result.pendingIntent?.let {
                callback(result.pendingIntent, null, null)
                return@addOnSuccessListener
            }
            callback(null, result.accessToken, null)
        }

        authorizationResult.addOnFailureListener(executor) { e: Exception ->
            Log.e(TAG, "Failed to authorize", e)
            // If the exception has no message, the Error is built with a null message.
            callback(null, null, Error(e.localizedMessage))
        }

    }
}
