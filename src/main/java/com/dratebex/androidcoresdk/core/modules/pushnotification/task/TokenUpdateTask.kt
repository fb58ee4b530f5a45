package com.dratebex.androidcoresdk.core.modules.pushnotification.task

import android.util.Log
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import com.dratebex.androidcoresdk.utils.SYRuntime

/**
 * Keeps the server's device list in step with the push token: registers a new token, swaps a
 * changed one and removes the token of a session that ends.
 */
class TokenUpdateTask(private val theModule: SYPushNotificationModule) {

    private val platform: String
        get() = if (SYRuntime.shared.isWearOS) "wearOS" else "android"

    private val appId: String
        get() = if (SYRuntime.shared.isWearOS) "com.dratebex.sywearosapp" else "com.dratebex.drateBex"

    /**
     * The token is saved locally once the server has it.
     */
    suspend fun registerNewTokenToServer(token: String): Error? {
        val error = try {
            PushNotificationService.shared.setUserDeviceToSY(token, platform, "fcm", appId)
        } catch (e: Exception) {
            Error(e.message)
        }
        if (error != null) {
            Log.e("TokenUpdateTask", "Registering the device token failed: ${error.message}")
            return error
        }
        theModule.saveToken(token)
        return null
    }

    suspend fun removeOldTokenFromServer(token: String): Error? {
        val error = try {
            PushNotificationService.shared.deleteUserDeviceFromSY(token, appId)
        } catch (e: Exception) {
            Error(e.message)
        }
        error?.let { Log.e("TokenUpdateTask", "Removing the device token failed: ${it.message}") }
        return error
    }

    suspend fun updateToken(prevToken: String, newToken: String): Error? {
        removeOldTokenFromServer(prevToken)
        return registerNewTokenToServer(newToken)
    }

    /**
     * The task holds no state between calls, so there is nothing to clear.
     */
    fun reset() {}
}
