// Stand-in for the called surface of the Intercom Android SDK (io.intercom.android:intercom-sdk
// 17.4.7), whose POM imports a BOM no registry serves. It reaches no messenger service: it keeps
// the signed-in identity, the attributes and events it is given, and whether the messenger is open.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class IntercomError(val errorCode: Int, val errorMessage: String)

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

sealed class IntercomContent {
    data class Survey(val surveyId: String) : IntercomContent()
}

class UserAttributes private constructor(val attributes: Map<String, Any?>) {
    class Builder {
        private val attributes = mutableMapOf<String, Any?>()

        fun withName(name: String?) = apply { attributes["name"] = name }

        fun withEmail(email: String?) = apply { attributes["email"] = email }

        fun withCustomAttribute(key: String, value: Any?) = apply { attributes[key] = value }

        fun build() = UserAttributes(attributes.toMap())
    }
}

/**
 * Unlike the SDK's Intercom, which talks to the Intercom service and shows the messenger, this one
 * only records calls in public state for tests to read.
 */
class Intercom private constructor() {
    var userId: String? = null
        private set
    var userHash: String? = null
        private set
    val attributes = mutableMapOf<String, Any?>()
    val events = mutableListOf<Pair<String, Map<String, *>?>>()
    var isMessengerVisible = false
        private set
    var presentedContent: IntercomContent? = null
        private set

    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback) {
        userId = registration.userId
        // Calls back at once, with no network request, where the SDK answers only after its
        // service replies.
        callback.onSuccess()
    }

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun updateUser(userAttributes: UserAttributes, callback: IntercomStatusCallback) {
        if (userId == null) {
            callback.onFailure(IntercomError(401, "No user is logged in"))
            return
        }
        attributes.putAll(userAttributes.attributes)
        callback.onSuccess()
    }

    fun logEvent(name: String, metaData: Map<String, *>? = null) {
        events.add(name to metaData)
    }

    fun present() {
        isMessengerVisible = true
    }

    fun presentContent(content: IntercomContent) {
        presentedContent = content
        isMessengerVisible = true
    }

    fun hideIntercom() {
        isMessengerVisible = false
    }

    fun logout() {
        userId = null
        userHash = null
        attributes.clear()
        isMessengerVisible = false
    }

    companion object {
        private var instance: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance == null) instance = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = instance ?: Intercom().also { instance = it }
    }
}
