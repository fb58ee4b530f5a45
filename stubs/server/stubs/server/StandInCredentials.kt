package stubs.server

// Stands in for the platform's credential prompt (android.credentials.CredentialManager, which the app reaches through
// androidx.credentials' CredentialManager): the Google account chooser and the phone's passkey provider, which can't run
// under Robolectric. It answers at once with a credential made from what the user picks, or refuses as the user closing
// the prompt would: a Google ID token for the picked account, a new passkey (an EC P-256 key pair kept on this "phone")
// when one is to be made, or an assertion signed with a kept passkey. Robolectric puts it in the framework class's place
// (robolectric.properties names it); nothing is picked until a test picks it.

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialRequest
import android.credentials.CreateCredentialResponse
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.gson.Gson
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executor

@Implements(value = CredentialManager::class, minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class StandInCredentialManager {

    /** A Google account as the chooser shows it. */
    data class GoogleAccount(val email: String, val givenName: String, val familyName: String)

    /** A passkey this phone keeps: its key pair, for the site and the user it was made for. */
    class DevicePasskey(val credentialId: String, val rpId: String, val userHandle: String, val keys: KeyPair)

    @Implementation
    protected fun getCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.first()
        val data = option.credentialRetrievalData
        val answer: Credential? = when (option.type) {
            GOOGLE_ID_TOKEN -> googleAccount?.let { Credential(GOOGLE_ID_TOKEN, googleIdToken(it, data.getString("$GOOGLE_KEY.BUNDLE_KEY_NONCE"))) }
            PUBLIC_KEY -> if (approvePasskeys) assertion(data.getString(REQUEST_JSON)!!) else null
            else -> null
        }
        executor.execute {
            if (answer != null) callback.onResult(GetCredentialResponse(answer))
            else callback.onError(GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "The user closed the prompt"))
        }
    }

    @Implementation
    protected fun createCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: OutcomeReceiver<CreateCredentialResponse, CreateCredentialException>,
    ) {
        val answer = if (request.type == PUBLIC_KEY && approvePasskeys) registration(request.credentialData.getString(REQUEST_JSON)!!) else null
        executor.execute {
            if (answer != null) callback.onResult(CreateCredentialResponse(Bundle().apply { putString(REGISTRATION_JSON, answer) }))
            else callback.onError(CreateCredentialException(CreateCredentialException.TYPE_USER_CANCELED, "The user closed the prompt"))
        }
    }

    companion object {
        /** The account the user picks in the Google chooser; null: the user closes it. */
        @Volatile var googleAccount: GoogleAccount? = null

        /** Whether the user confirms the passkey prompts (the screen lock); false: the user closes them. */
        @Volatile var approvePasskeys = false

        /** The passkeys this phone keeps, newest last. */
        val passkeys = mutableListOf<DevicePasskey>()

        private const val GOOGLE_KEY = "com.google.android.libraries.identity.googleid"
        private const val GOOGLE_ID_TOKEN = "$GOOGLE_KEY.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val PUBLIC_KEY = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        private const val REQUEST_JSON = "androidx.credentials.BUNDLE_KEY_REQUEST_JSON"
        private const val REGISTRATION_JSON = "androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON"
        private const val AUTHENTICATION_JSON = "androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON"
        private const val ORIGIN = "android:apk-key-hash:stand-in"
        private val gson = Gson()

        fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

        /** An ID token as Google issues one for the account (its signature is no Google's: the stand-in server doesn't check it). */
        private fun googleIdToken(account: GoogleAccount, nonce: String?): Bundle {
            val claims = mapOf("iss" to "https://accounts.google.com", "sub" to "google-" + account.email, "email" to account.email,
                "email_verified" to true, "given_name" to account.givenName, "family_name" to account.familyName, "nonce" to nonce,
                "iat" to System.currentTimeMillis() / 1000, "exp" to System.currentTimeMillis() / 1000 + 3600)
            val token = b64("""{"alg":"RS256","typ":"JWT"}""".toByteArray()) + "." + b64(gson.toJson(claims).toByteArray()) + ".stand-in"
            return Bundle().apply {
                putString("$GOOGLE_KEY.BUNDLE_KEY_ID", account.email)
                putString("$GOOGLE_KEY.BUNDLE_KEY_ID_TOKEN", token)
                putString("$GOOGLE_KEY.BUNDLE_KEY_DISPLAY_NAME", account.givenName + " " + account.familyName)
                putString("$GOOGLE_KEY.BUNDLE_KEY_GIVEN_NAME", account.givenName)
                putString("$GOOGLE_KEY.BUNDLE_KEY_FAMILY_NAME", account.familyName)
            }
        }

        private fun clientData(type: String, challenge: String): ByteArray =
            gson.toJson(mapOf("type" to type, "challenge" to challenge, "origin" to ORIGIN)).toByteArray()

        /** A new passkey for the options' site and user, kept on the phone; answered as the platform's registration JSON. */
        @Suppress("UNCHECKED_CAST")
        private fun registration(requestJson: String): String {
            val options = gson.fromJson(requestJson, Map::class.java) as Map<String, Any?>
            val rpId = (options["rp"] as Map<String, Any?>)["id"] as String
            val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
            val key = DevicePasskey(b64(UUID.randomUUID().toString().toByteArray()), rpId, (options["user"] as Map<String, Any?>)["id"] as String, keys)
            synchronized(passkeys) { passkeys.add(key) }
            return gson.toJson(mapOf("id" to key.credentialId, "rawId" to key.credentialId, "type" to "public-key",
                "authenticatorAttachment" to "platform",
                "response" to mapOf("clientDataJSON" to b64(clientData("webauthn.create", options["challenge"] as String)),
                    "publicKey" to b64(keys.public.encoded), "publicKeyAlgorithm" to -7, "transports" to listOf("internal"))))
        }

        /** An assertion of the newest kept passkey for the options' site (one it allows), signed over the authenticator data and the client data's hash. */
        @Suppress("UNCHECKED_CAST")
        private fun assertion(requestJson: String): Credential? {
            val options = gson.fromJson(requestJson, Map::class.java) as Map<String, Any?>
            val allowed = (options["allowCredentials"] as List<Map<String, Any?>>?).orEmpty().map { it["id"] }
            val key = synchronized(passkeys) { passkeys.lastOrNull { it.rpId == options["rpId"] && (allowed.isEmpty() || it.credentialId in allowed) } } ?: return null
            val authData = MessageDigest.getInstance("SHA-256").digest(key.rpId.toByteArray()) + byteArrayOf(0x05, 0, 0, 0, 1)
            val client = clientData("webauthn.get", options["challenge"] as String)
            val signature = Signature.getInstance("SHA256withECDSA").run {
                initSign(key.keys.private); update(authData + MessageDigest.getInstance("SHA-256").digest(client)); sign()
            }
            val json = gson.toJson(mapOf("id" to key.credentialId, "rawId" to key.credentialId, "type" to "public-key",
                "authenticatorAttachment" to "platform",
                "response" to mapOf("clientDataJSON" to b64(client), "authenticatorData" to b64(authData), "signature" to b64(signature),
                    "userHandle" to key.userHandle)))
            return Credential(PUBLIC_KEY, Bundle().apply { putString(AUTHENTICATION_JSON, json) })
        }
    }
}
