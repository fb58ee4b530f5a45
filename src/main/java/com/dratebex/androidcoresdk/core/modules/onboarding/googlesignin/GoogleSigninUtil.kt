package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

import S8.s_2
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.common.api.Scope
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.api.graphql.GoogleSignupConfirmMutation
import h3.A_2
import h3.B_2
import h3.C_2
import h3.o_2
import h3.q_2
import h9.G_2
import java.security.MessageDigest
import v9.N_2
import v9.n_2
import w9.b_2
import w9.c_2
import w9.d_2

/**
 * Holds one sign-in per session: the credential response and the backend confirm result are each
 * cached until clearSession resets both.
 */
class GoogleSigninUtil(val context : Context) {
    private lateinit var credentialManager: o_2
    var credentialResponse: C_2? = null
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
            credentialManager = q_2(context)
        }
    }

    private suspend fun getConfirmResult(credentialResponse: C_2): GoogleSignupConfirmMutation.GoogleWebSignupConfirm? {
        // Once a confirm result is cached, it is returned for any credential passed in, until
        // clearSession.
        cachedConfirmResult?.let { return it }

        val credential = credentialResponse.a
        // Only Google ID token credentials are sent to the backend; any other credential type
        // yields null without a call.
        if (credential !is A_2 || credential.a != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            return null
        }

        try {
            val googleIdTokenCredential = c_2.b_2.a(credential.b)

            // The result is cached only when the call returns, so a thrown failure leaves the
            // cache empty and the next call retries.
            cachedConfirmResult = UserService.shared.continueWithGoogle(
                googleIdTokenCredential.d
            )

            return cachedConfirmResult
        } catch (e: d_2) {
            Log.e("GoogleSignIn", "Received an invalid Google id token response")
            return null
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun getGoogleCredential(): C_2 {
        // A cached response is reused, so no new sign-in request is made until clearSession clears
        // it.
        credentialResponse?.let { return it }

        val clientID = Configuration.environment().googleSigninClientId()
        val random = CalendarUtils.randomUuid("toString(...)")
        // The nonce is the hex-encoded SHA-256 digest of the random value
        val digest = MessageDigest.getInstance("SHA-256")
        val hashByteArray = digest.digest(random.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, a negative byte included (-1 gives "ff"), so
        // the 32-byte digest always gives 64 characters.
        val hashString = hashByteArray.joinToString("") { "%02x".format(it) }

        val googleIdOptionBuilder = b_2.a_2(clientID)
        googleIdOptionBuilder.b = hashString
        val googleIdOption = b_2(googleIdOptionBuilder.a, null, googleIdOptionBuilder.b)

        val requestBuilder = B_2.a_2()
        requestBuilder.a.add(googleIdOption)
        val request = B_2(requestBuilder.a.toList(), null, false, null, false)

        val response = credentialManager.b(context, request)
        // Cached only after the request returns; a thrown request leaves nothing cached.
        credentialResponse = response

        return response
    }

    /**
     * Reads one claim from the ID token payload by key; null when no credential is held or the
     * token cannot be decoded.
     */
    fun getUserInfo(key: String): String? {
        try {
            credentialResponse?.let { theCredentialResponse ->
                theCredentialResponse.a?.let { resultCredential ->
                    val googleIdTokenCredential = c_2.b_2.a(
                        resultCredential.b
                    )
                    val claim = com.auth0.android.jwt.d_2(googleIdTokenCredential.d).v.b[key] as com.auth0.android.jwt.a_2?
                    return (claim ?: com.auth0.android.jwt.a_2()).a()
                }
            }
        } catch (e: Exception) {
            // A token that cannot be decoded yields no value
        }

        return null
    }

    suspend fun isNewGoogleUser(credentialResponse: C_2): String? {
        val confirm = getConfirmResult(credentialResponse)
        return confirm?.confirmToken
    }

    suspend fun isRegisteredGoogleUser(credentialResponse: C_2): Boolean {
        val confirm = getConfirmResult(credentialResponse)
        // A missing confirm result counts as not registered.
        return confirm?.loggedIn == true
    }

    fun requestOAuthAccessToken(callback: (PendingIntent?, String?, Error?) -> Unit) {
        credentialResponse?.let { theCredentialResponse ->
            theCredentialResponse.a?.let { resultCredential ->
                try {
                    if (resultCredential is A_2) {
                        if (resultCredential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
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
                    Log.e(TAG, e.localizedMessage ?: "Unknown error while requesting OAuth2 access token")
                }
                return
            }
        }
        // Reached only when there is no credential response or it holds no credential.
        callback(null, null, Error("Credential not available"))
    }

    private fun requestOAuth2IfNeeded(scopes: List<Scope>, callback: (PendingIntent?, String?, Error?) -> Unit) {
        val requestBuilder = AuthorizationRequest.a_2()
        // An empty scope list is rejected here, before the request is built.
        s_2.a("requestedScopes cannot be null or empty", scopes.isNotEmpty())
        requestBuilder.a = scopes
        val authorizationRequest = AuthorizationRequest(
            requestBuilder.a,
            requestBuilder.b,
            requestBuilder.c,
            requestBuilder.d,
            requestBuilder.e,
            requestBuilder.f,
            requestBuilder.g,
            requestBuilder.h,
            requestBuilder.i,
            requestBuilder.j
        )

        s_2.i(context)
        val authorizationResult: N_2 =
            G_2(context, K8.i_2(null)).c(authorizationRequest)

        val executor = n_2.a
        // A pending intent is passed back alone so the caller can launch it; otherwise the
        // result's e value goes as the second argument.
        authorizationResult.d(executor) { result ->
            result.y?.let {
                callback(result.y, null, null)
                return@d
            }
            callback(null, result.e, null)
        }

        authorizationResult.c(executor) { e: Exception ->
            Log.e(TAG, "Failed to authorize", e)
            callback(null, null, Error(e.localizedMessage))
        }

    }
}
