/*
 * Backs a device-token troubleshooting screen with Compose state that the UI reads and push
 * callbacks update. sendRequestForVerifyToken stores a fresh request id and sends it to the
 * backend with the token. The push that comes back goes to onReceiveVerifyNotification, which
 * marks the token valid only when its content equals that id. requestNewToken asks the push module
 * for a refresh, and onUpdateDeviceToken keeps the new token, which a later matching verification
 * promotes to currentToken.
 */
package com.dratebex.dratebex.modules.pushnotificationstatus.view

import com.apollographql.apollo3.api.Optional
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.api.graphql.type.PushVerification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

class DeviceTokenTroubleshootViewModel : ViewModel() {

    var isWatingForResponse by mutableStateOf(false)
    var statusMessage by mutableStateOf("")
    /**
     * Null means no check has finished since creation or reset; true is set only by a matching
     * verification push.
     */
    var tokenValid by mutableStateOf<Boolean?>(null)
    var lastError by mutableStateOf<String?>(null)

    var newToken by mutableStateOf<String?>(null)
    var lastRequest by mutableStateOf<String?>(null)


    var currentToken by mutableStateOf<String?>(null)

    /**
     * Returns false when the push module is not registered, leaving currentToken unchanged.
     */
    fun loadCurrentDeviceToken(): Boolean {

        val module = SYModuleManager.shared.findModule("SYPushNotificationModule") as? SYPushNotificationModule

        if (module == null) {
            return false
        }

        currentToken = module.getCurrentToken()
        return true

    }

    suspend fun sendRequestForVerifyToken(deviceToken: String): Boolean
    {

        // Only one verification may be outstanding; a second call records an error and returns
        // false without sending.
        if (isWatingForResponse) {
            viewModelScope.launch {
                lastError = "A request is still in progress."
            }
            return false
        }

        // viewModelScope runs on Dispatchers.Main.immediate, so these writes happen at once when
        // called on the main thread and are posted to it otherwise.
        viewModelScope.launch {
            isWatingForResponse = true
            lastError = null
            tokenValid = false
        }

        try {

            // Set before sending so the reply push can be matched; a newer call replaces it, so
            // replies to earlier requests then count as invalid.
            lastRequest = java.util.UUID.randomUUID().toString()
            val requestId = Optional.present(lastRequest)
            val type = Optional.present("verify")
            val action = Optional.present("verify")
            val description = Optional.present("Verifying device token")
            val verification = PushVerification(requestId, type, action, description)

            // The reply is only logged; validity is decided later by the push, and success returns
            // true with isWatingForResponse still set.
            val result = UserService.shared.userDeviceEnabled(deviceToken, verification)

            result?.let {

                val isEnabled = it.userDeviceEnabled
                Log.d("PushNotificationStatusModule", "userDeviceEnabled: (${isEnabled ?: false})")

            }

        }
        catch (e: Exception) {
            Log.e("PushNotificationStatusModule", "userDeviceEnabled failed: ${e.message}")
            viewModelScope.launch {
                isWatingForResponse = false
                lastError = e.message
            }
            return false
        }

        return true
    }

    fun onReceiveVerifyNotification(payload: FCMPayload)
    {

        // Any verification push clears the waiting flag, whether or not a request is pending.
        viewModelScope.launch (Dispatchers.Main) {

            isWatingForResponse = false
            statusMessage = ""

            val data = payload.remoteMessage?.data
            // A push without data or content becomes "unknown", which never equals a UUID string,
            // so tokenValid ends false.
            val content = data?.get("content") ?: "unknown"

            // The notification carries the id of the verification request it answers.
            if (content == lastRequest) {

                tokenValid = true

                newToken?.let { token ->
                    if (token.isNotEmpty()) {
                        currentToken = token
                    }
                }
            }
            else {
                tokenValid = false
            }

        }

    }

    /**
     * Acts only while waiting, so a timeout that fires after the reply leaves the result intact.
     */
    fun onTimeout()
    {
        if (isWatingForResponse) {
            lastError = "Request timed out."
            isWatingForResponse = false
            tokenValid = false
            statusMessage = ""
            newToken = null
        }
    }

    /**
     * currentToken and statusMessage are kept.
     */
    fun reset()
    {
        lastError = null
        isWatingForResponse = false
        lastRequest = null
        tokenValid = null
        newToken = null
    }

    suspend fun requestNewToken(): Boolean
    {

        val module = SYModuleManager.shared.findModule("SYPushNotificationModule") as? SYPushNotificationModule
            ?: return false

        viewModelScope.launch {
            statusMessage = "Requesting new device token from Google..."
        }

        delay(1000)

        module.updateTokenIfNeeded()

        return true
    }

    fun onUpdateDeviceToken(newToken: String, prev: String?)
    {

        // Tokens reported while no verification is pending are dropped.
        if (isWatingForResponse) {

            viewModelScope.launch (Dispatchers.Main) {
                isWatingForResponse = false
                statusMessage = ""
                // The qualified name is needed because the parameter shadows the property.
                this@DeviceTokenTroubleshootViewModel.newToken = newToken
                print("Test")
            }

        }

    }

}
