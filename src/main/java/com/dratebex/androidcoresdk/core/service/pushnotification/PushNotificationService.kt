/*
 * Turns push-notification plumbing into one shared service: it asks for the notification
 * permission, turns incoming message bundles into payloads, and registers or removes the device
 * token with both the backend GraphQL API and the messaging service. The `shared` instance holds
 * the permission launcher and the last payload, so callers that use it see the same state. A
 * permission result flows from the launcher callback to every module in `SYModuleManager` that
 * implements `FCMServiceListener`. Token work is async: backend calls suspend, token deletion
 * reports through a callback, and fetching a token suspends on the messaging task.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

import androidx.activity.ComponentActivity
import com.apollographql.apollo3.api.Optional
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.Task

import android.content.ContentValues.TAG
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.api.graphql.SetUserDeviceDeleteMutation
import com.dratebex.api.graphql.SetUserDeviceMutation

import kotlinx.coroutines.tasks.await

import org.json.JSONObject


class PushNotificationService {

    /**
     * Set only by `requestOptIn` on API 33 and above; below that it keeps any earlier value, which
     * may be null.
     */
    var someActivityResultLauncher: ActivityResultLauncher<String>? = null
    /**
     * Written only through `setTempPayload`; nothing here clears it, so it keeps the most recent
     * payload until it is replaced.
     */
    var theLastPayload: FCMPayload? = null

    companion object {
        var shared: PushNotificationService = PushNotificationService()

        // Tells every module that listens for push notifications whether the user allowed them.
        private fun dispatchOptInResult(isAllowed: Boolean) {
            // Modules that don't implement `FCMServiceListener` are skipped, so a manager with no
            // such modules makes this a no-op.
            SYModuleManager.shared.modules.forEach { module ->
                val fcmModule = module as? FCMServiceListener ?: return@forEach
                if (isAllowed) {
                    fcmModule.onUserAllowPushNotification()
                } else {
                    fcmModule.onUserDenyPushNotification()
                }
            }
        }

        private fun handleDeleteTokenResult(
            completion: (Error?) -> Unit,
            task: Task<*>
        ) {
            // Success sends a null error so that callers can treat null as done.
            if (task.isSuccessful) {
                completion(null)
                return
            }

            Log.w(TAG, "Deleting FCM token failed", task.exception)
            completion(Error("Failed to removing token from FCM"))
        }
    }

    /**
     * `registerForActivityResult` must run before the activity reaches STARTED, so call this
     * early, for example from `onCreate`. The caller then launches the returned launcher with the
     * permission name, and the grant result is sent to listener modules.
     */
    fun requestOptIn(activity: ComponentActivity): ActivityResultLauncher<String>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            someActivityResultLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                dispatchOptInResult(isGranted)
            }
        }
        return someActivityResultLauncher
    }

    fun didUserOptIn(): Boolean {
        // Returns false, not an error, when the application context is not yet available.
        val context = SYApplication.shared.appContext ?: return false
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
            PackageManager.PERMISSION_GRANTED
    }

    fun setTempPayload(payload: FCMPayload) {
        theLastPayload = payload
    }

    fun createPayload(bundle: Bundle): FCMPayload? {
        // Keeps every extra of the bundle, not just "data", as the raw map for `FCM`.
        val aps = bundle.keySet().associateWith { key ->
            bundle.get(key) as Any
        }

        if (!bundle.keySet().contains("data")) {
            return null
        }

        // A "data" value that is not valid JSON still gives a payload, with a null `DATA` and the
        // raw map kept.
        val data = try {
            DATA(JSONObject((bundle.get("data") as Any).toString()))
        } catch (error: Exception) {
            Log.e("PushNotificationServic", error.localizedMessage)
            null
        }

        return FCMPayload(FCM(aps), data)
    }

    suspend fun setUserDeviceToSY(
        token: String,
        platform: String = "wearOS",
        tokenType: String = "deviceId",
        appId: String? = null
    ): Error? {
        val data = SYAPI.apolloClient
            .mutation(
                SetUserDeviceMutation(
                    token,
                    platform,
                    Optional.presentIfNotNull(tokenType),
                    Optional.presentIfNotNull(appId)
                )
            )
            .execute()

        // Only the first GraphQL error in the response is returned; null means the response
        // reported none.
        return data.errors?.first()?.let { graphQLError ->
            Error(graphQLError.message)
        }
    }

    suspend fun deleteUserDeviceFromSY(token: String, appId: String? = null): Error? {
        val data = SYAPI.apolloClient
            .mutation(SetUserDeviceDeleteMutation(token, Optional.presentIfNotNull(appId)))
            .execute()

        return data.errors?.first()?.let { graphQLError ->
            Error(graphQLError.message)
        }
    }

    fun deleteFMCToken(completion: (Error?) -> Unit) {
        val manager = FirebaseMessaging.getInstance()
        // Without a stored token there is nothing to delete, so the task completes at once.
        val task = manager.deleteToken()
        // The listener runs after the method returns, so `completion` is called later and not
        // before `deleteFMCToken` exits.
        task.addOnCompleteListener { result -> handleDeleteTokenResult(completion, result) }
    }

    suspend fun getFCMToken(): String {
        val messaging = FirebaseMessaging.getInstance()
        // Suspends until the token task ends; if the task fails, `await` throws instead of
        // returning.
        return messaging.token.await()
    }
}
