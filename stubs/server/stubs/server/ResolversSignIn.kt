package stubs.server

// Stands in for the backend's resolvers of the sign-in providers, working on the store: Google sign-in (the ID token the
// platform's chooser gave signs in the account of its e-mail, or starts a sign-up whose confirm token finishes it, with or
// without a password), Apple
// sign-in (the URL of Apple's page, StandInApplePage, and the code it returns with, traded the same way) and
// passkeys (the registration and discoverable sign-in challenges it hands out, checked when they come back signed: the
// client data's challenge and type, the site's hash, and the signature with the public key the passkey was registered
// with). A registered passkey is listed among the user's passkey devices (ContactState.passkeys).

import com.google.gson.Gson
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.WeakHashMap

class SignInState {
    /** A challenge handed out for a passkey to sign: "webauthn.create" for [userId]'s registration, or "webauthn.get". */
    class Challenge(val id: String, val value: String, val type: String, val userId: String?)

    val challenges = mutableListOf<Challenge>() // not yet answered
    val publicKeys = mutableMapOf<String, ByteArray>() // passkey credential id -> its public key (X.509 SubjectPublicKeyInfo)
}

private val signInStates = WeakHashMap<StandInStore, SignInState>()

val StandInStore.signIn: SignInState get() = synchronized(signInStates) { signInStates.getOrPut(this) { SignInState() } }

class SignInResolvers(private val store: StandInStore, private val applePage: () -> StandInApplePage) {
    private val state = store.signIn
    private val gson = Gson()
    private val random = SecureRandom()

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()

    private fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    private fun unb64(text: String): ByteArray = Base64.getUrlDecoder().decode(text.trimEnd('='))

    @Suppress("UNCHECKED_CAST")
    private fun json(text: String): Map<String, Any?> = gson.fromJson(text, Map::class.java) as Map<String, Any?>

    private fun challenge(type: String, userId: String?): SignInState.Challenge =
        SignInState.Challenge(UUID.randomUUID().toString(), b64(ByteArray(32).also { random.nextBytes(it) }), type, userId)
            .also { synchronized(store) { state.challenges.add(it) } }

    /** The signed answer's client data, once its challenge (of [type], still open) is found and used up. */
    @Suppress("UNCHECKED_CAST")
    private fun answered(signed: Map<String, Any?>, type: String, challengeId: String? = null, userId: String? = null): Map<String, Any?> {
        val client = json(String(unb64((signed["response"] as Map<String, Any?>)["clientDataJSON"] as String)))
        synchronized(store) {
            val open = state.challenges.firstOrNull {
                it.type == type && it.value == client["challenge"] && (challengeId == null || it.id == challengeId) && (userId == null || it.userId == userId)
            }
            if (client["type"] != type || open == null) throw ApiError("Invalid or expired passkey challenge")
            state.challenges.remove(open)
        }
        return client
    }

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "appleWebSignupAuthUrl" to DataFetcher { _ -> applePage().authUrl() },
    )

    /** Signs in the account of a provider's e-mail, or starts its sign-up: the answer's confirm token finishes it. */
    private fun signInOrSignUp(call: Call, email: String, firstName: String?, lastName: String?): Map<String, Any?> {
        val user = store.userByEmail(email)
        if (user != null && user.confirmed) {
            call.startSession(user)
            return mapOf("confirmToken" to null, "loggedIn" to true)
        }
        store.createUser(email, null, null, null, null).also { it.firstName = firstName ?: it.firstName; it.lastName = lastName ?: it.lastName; it.providerSignup = true }
        return mapOf("confirmToken" to store.lastCode(email, "signup"), "loggedIn" to false)
    }

    @Suppress("UNCHECKED_CAST")
    val mutations: Map<String, DataFetcher<*>> = mapOf(
        // The ID token's claims name the Google account (the stand-in can't check Google's signature).
        "googleWebSignupConfirm" to DataFetcher { env ->
            val call = env.call()
            val claims = runCatching { json(String(unb64(env.str("code")!!.split(".")[1]))) }.getOrNull()
            val email = claims?.get("email") as String?
            if (claims?.get("iss") != "https://accounts.google.com" || email == null || claims["email_verified"] != true) throw ApiError("Invalid Google token")
            signInOrSignUp(call, email, claims["given_name"] as String?, claims["family_name"] as String?)
        },
        // The code Apple's page returned with names the Apple ID it signed in.
        "appleWebSignupConfirm" to DataFetcher { env ->
            signInOrSignUp(env.call(), applePage().redeem(env.str("code")) ?: throw ApiError("Invalid or expired Apple code"), null, null)
        },
        "biometricRegisterChallenge" to DataFetcher { env ->
            val user = env.call().requireUser()
            val c = challenge("webauthn.create", user.id)
            gson.toJson(mapOf("challenge" to c.value, "rp" to mapOf("id" to RP_ID, "name" to "TeamHub"),
                "user" to mapOf("id" to b64(user.id.toByteArray()), "name" to (user.email ?: user.phoneNumber ?: user.id), "displayName" to user.fullName),
                "pubKeyCredParams" to listOf(mapOf("type" to "public-key", "alg" to -7)), "timeout" to 60000, "attestation" to "none",
                "excludeCredentials" to store.contacts.passkeys.filter { it.userId == user.id }.map { mapOf("id" to it.credentialId, "type" to "public-key") },
                "authenticatorSelection" to mapOf("residentKey" to "required", "userVerification" to "preferred")))
        },
        "biometricRegisterVerify" to DataFetcher { env ->
            val user = env.call().requireUser()
            val signed = json(env.str("signedChallenge")!!)
            answered(signed, "webauthn.create", userId = user.id)
            val credentialId = env.str("credentialId")!!
            if (signed["id"] != credentialId) throw ApiError("Passkey does not match")
            val publicKey = unb64((signed["response"] as Map<String, Any?>)["publicKey"] as String? ?: throw ApiError("No public key"))
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey))
            synchronized(store) {
                state.publicKeys[credentialId] = publicKey
                store.contacts.passkeys.add(ContactState.Passkey(user.id, credentialId, env.str("deviceName") ?: "Passkey"))
            }
            credentialId
        },
        "biometricDiscoverableAuthChallenge" to DataFetcher { _ ->
            val c = challenge("webauthn.get", null)
            gson.toJson(mapOf("challengeId" to c.id, "options" to mapOf("challenge" to c.value, "rpId" to RP_ID, "timeout" to 60000,
                "userVerification" to "preferred", "allowCredentials" to emptyList<Any>())))
        },
        // Signs in the user of the passkey whose signature checks out over the authenticator data and the client data's hash.
        "biometricDiscoverableAuthVerify" to DataFetcher { env ->
            val signed = json(env.str("signedChallenge")!!)
            val response = signed["response"] as Map<String, Any?>
            val client = unb64(response["clientDataJSON"] as String)
            answered(signed, "webauthn.get", challengeId = env.str("challengeId"))
            val (passkey, publicKey) = synchronized(store) {
                store.contacts.passkeys.firstOrNull { it.credentialId == signed["id"] } to state.publicKeys[signed["id"]]
            }
            if (passkey == null || publicKey == null) throw ApiError("Passkey not found")
            val authData = unb64(response["authenticatorData"] as String)
            val sha256 = MessageDigest.getInstance("SHA-256")
            val valid = authData.size >= 37 && authData.copyOf(32).contentEquals(sha256.digest(RP_ID.toByteArray())) &&
                Signature.getInstance("SHA256withECDSA").run {
                    initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey)))
                    update(authData + sha256.digest(client))
                    verify(unb64(response["signature"] as String))
                }
            if (!valid) throw ApiError("Passkey signature does not verify")
            val user = store.user(passkey.userId)?.takeIf { it.confirmed && it.id !in store.contacts.deactivated } ?: throw ApiError("User not found")
            passkey.lastUsedAt = isoMillis(Instant.now())
            env.call().startSession(user)
            user.id
        },
    )

    companion object {
        /** The site the passkeys are made for (the relying party). */
        const val RP_ID = "teamhub.example"
    }
}
