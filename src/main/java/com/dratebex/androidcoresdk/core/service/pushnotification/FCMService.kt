/*
 * Receives Firebase messages and token updates, converts each message into an FCMPayload and fans
 * it out to the modules in SYModuleManager. Which modules hear a message depends on app state: in
 * the foreground every FCMServiceListener gets it, and in the background only
 * PushNotificationBackgroundHandler modules that accept it through canHandleInBackground. New
 * tokens go to every FCMServiceListener.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.ApplicationService
import org.json.JSONObject

class FCMService : FirebaseMessagingService() {

    //    #MARK Convert remote message -
    private fun convertRemoteMessage(message: RemoteMessage): FCMPayload? {
        // Stays null if anything throws, for example when the "data" entry is not valid JSON or
        // lacks a nested data object, and the message is then dropped without dispatch.
        var fcmPayload: FCMPayload? = null
        try {
            val data = mutableMapOf<String, String>()
            message.notification?.let {
                it.title?.let {
                    data["title"] = it
                }
                it.body?.let {
                    data["body"] = it
                }
                it.sound?.let {
                    data["sound"] = it
                }
            }

            // Fields from the notification block take precedence; title and body fall back to the
            // data map, while sound has no fallback.
            if (data["title"] == null) {
                val title =
                    (message.data ?: mapOf<String, Any>()).get("title") as? String
                title?.let {
                    data["title"] = it
                }
            }
            if (data["body"] == null) {
                val body = (message.data ?: mapOf<String, Any>()).get("body") as? String
                body?.let {
                    data["body"] = it
                }
            }

            fcmPayload = FCMPayload(
                FCM(data),
                (message.data?.get("data"))?.let {
                    DATA(JSONObject(it as String))
                },
                message
            )

        } catch (ex: Exception) {
            System.out.print(ex.message.toString())
        }
        return fcmPayload
    }


    override fun onMessageReceived(message: RemoteMessage) {
        this.convertRemoteMessage(message)?.let { fcmPayload ->

            if (ApplicationService.shared.isInBackground == false) {
                // Foreground: each module implementing FCMServiceListener gets the payload, in
                // module order.
                SYModuleManager.shared.modules.forEach { module ->
                    (module as? FCMServiceListener)?.onFCMMessageReceived(fcmPayload)
                }
            } else {
                // Background: a handler receives the payload only if its canHandleInBackground
                // returns true for it.
                SYModuleManager.shared.modules.forEach { module ->
                    (module as? PushNotificationBackgroundHandler)?.takeIf { fcmProcessor ->
                        fcmProcessor.canHandleInBackground(fcmPayload)
                    }?.onFCMMessageReceived(fcmPayload)
                }
            }
        };
    }

    override fun onNewToken(token: String) {
        // Every module implementing FCMServiceListener receives the refreshed token, in module
        // order.
        SYModuleManager.shared.modules.forEachIndexed { index, module ->
            (module as? FCMServiceListener)?.onNewToken(token)
        }
    }

}
