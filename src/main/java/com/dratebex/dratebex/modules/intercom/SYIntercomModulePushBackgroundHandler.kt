/*
 * Handles Intercom pushes that arrive while the app is in the background. Each message is filtered
 * with IntercomPushClient, parsed by IntercomPushParser and routed by type. Conversation messages
 * become a notification built here, whose tap relaunches the app with extras describing the push.
 * Every other Intercom type goes to the SDK's own handlePush. canHandleInBackground applies the
 * same filter so the caller can decide before delivery.
 */
package com.dratebex.dratebex.modules.intercom

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dratebex.dratebex.R
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationBackgroundHandler
import io.intercom.android.sdk.push.IntercomPushClient

class SYIntercomModulePushBackgroundHandler : PushNotificationBackgroundHandler {

    var theModule: SYIntercomModule? = null

    private val client = IntercomPushClient()

    override fun onFCMMessageReceived(payload: FCMPayload) {
        val context =
            SYApplication.shared.theApplication ?: return

        val data = payload.remoteMessage?.data

        if (data == null) {
            return
        }

        // Pushes that are not from Intercom are left for other handlers, and nothing is shown.
        if (!client.isIntercomPush(data)) {
            return
        }

        val intercomPayload = IntercomPushParser.parse(data)
        when (intercomPayload.type) {
            IntercomPushType.Conversation -> {
                showIntercomNotification(intercomPayload)
            }
            else -> {
                client.handlePush(context, data)
            }
        }
    }

    override fun canHandleInBackground(payload: FCMPayload): Boolean {
        val data = payload.remoteMessage?.data ?: return false
        return client.isIntercomPush(data)
    }



    fun showIntercomNotification(intercomPushPayload: IntercomPushPayload) {
        val context = SYApplication.shared.theApplication ?: return
        val data = intercomPushPayload.raw

        val title = when (intercomPushPayload.type) {
            IntercomPushType.Conversation -> {
                // A missing author_name falls back to "Intercom", giving "New message from
                // Intercom".
                val authorName = data["author_name"]
                "New message from ${authorName ?: "Intercom"}"
            }
            else -> "New message from Intercom"
        }

        // Falls back in order: "body", then "message", then the fixed text. A payload with only
        // message="Hi" shows "Hi".
        val body = data["body"]
            ?: data["message"]
            ?: "You have a new message"

        // The extras tell the launched activity that this was an Intercom push and which type and
        // id it targets. NEW_TASK is needed to start an activity from the application context.
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                putExtra("open_intercom_from_push", true)
                putExtra("intercom_push_type", intercomPushPayload.type.name)
                putExtra("intercom_target_id", intercomPushPayload.id)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        // The request code is the current time truncated to Int, so successive notifications get
        // distinct PendingIntents instead of sharing one. FLAG_IMMUTABLE is required on recent
        // Android versions.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(
            context,
            "DEFAULT_CHANNEL_ID"
        )
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // The notification id is also time-based, so a new conversation message adds a
        // notification instead of replacing the previous one.
        NotificationManagerCompat.from(context)
            .notify(
                System.currentTimeMillis().toInt(),
                notification
            )
    }

}
