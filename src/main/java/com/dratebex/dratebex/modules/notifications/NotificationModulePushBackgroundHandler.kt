/*
 * Turns FCM messages that arrive while the app is in the background into system notifications that
 * open MainActivity when tapped. A chat message is matched by its chatToken against the
 * notifications still shown. On a match it is reposted under the same id with the new body
 * appended. All other messages, and chats with no match, take the next id from the counter.
 * Posting needs theModule to be set, because it supplies the channel and the sound, and it is
 * skipped when notification permission is not granted.
 */
package com.dratebex.dratebex.modules.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.util.Log

import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.ApplicationService
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.pushnotification.NotificationUtil
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationBackgroundHandler
import com.dratebex.androidcoresdk.core.service.pushnotification.SYPushNotificationParser
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.dratebex.MainActivity
import com.dratebex.dratebex.R

class NotificationModulePushBackgroundHandler : PushNotificationBackgroundHandler {

    /**
     * Must be assigned before messages arrive. While it is null, sendNotification returns without
     * posting anything, even though a new id may already have been taken from the counter.
     */
    var theModule: NotificationModule? = null
    /**
     * Pre-incremented for each new notification, so the first id is 1. A merge never lowers it,
     * so the next new id continues above every id already issued.
     */
    private var notificationId = 0

    override fun canHandleInBackground(payload: FCMPayload): Boolean {
        Log.d("NotificationModule", "canHandleInBackground: ${payload.remoteMessage ?: "No remote data"}")
        // Accepts every payload; the filtering happens in onFCMMessageReceived, which drops
        // messages that arrive while the app is in the foreground.
        return true
    }

    override fun onFCMMessageReceived(payload: FCMPayload) {
        if(!ApplicationService.shared.isInBackground) return
        try {
            // Only a data type of exactly "chat" takes the merge path; a missing data section or
            // any other type is posted as a regular notification.
            if (payload.data?.type == "chat") {
                handleChatNotification(payload)
            } else {
                handleOtherNotification(payload)
            }
        } catch (e: Exception) { print(e.message) }
    }

    private fun handleChatNotification(payload: FCMPayload) {
        // Try to find an existing chat notification by chatToken
        val context = SYApplication.shared.appContext ?: return
        val notificationManager = NotificationManagerCompat.from(context)

        val parser = SYPushNotificationParser()

        var existingChat: StatusBarNotification? = null
        val theRemote = payload.remoteMessage

        if(theRemote != null){
            // The remote data must parse before chatToken can be read. A failed parse or a missing
            // token leaves existingChat null, so the message is posted as a new chat.
            val ok = theRemote.data?.let { parser.parse(it) } == true
            if(ok){
                val chatToken = parser.strValueFor("chatToken")

                if(chatToken != null){

                    // Scans the notifications currently shown and reuses the first one whose type
                    // is "chat" and whose chatToken equals this message's token.
                    existingChat = notificationManager.activeNotifications.find { sbn ->
                        val notification = sbn.notification
                        val notif_type = NotificationUtil.notificationProp("type", notification)
                        val isChat = notif_type == "chat"
                        if (isChat) {
                            val existingToken = NotificationUtil.notificationProp("chatToken", notification)
                            existingToken != null && existingToken == chatToken
                        } else {
                            false
                        }
                    }
                }
            }
        }

        if (existingChat != null) {
            val finalNotificationId = existingChat.id
            // Appends to the text already shown. For example, "Hi" followed by a new body "Are you
            // there?" becomes "Hi\r\nAre you there?". With no new body, the old text is kept as it
            // is.
            val oldMessage = existingChat.notification.extras.getString(NotificationCompat.EXTRA_TEXT)
            val newBodyText = payload.fcm?.body
            val mergedBody = if (newBodyText != null) {
                "$oldMessage\r\n$newBodyText"
            } else oldMessage
            this.notificationId = maxOf(this.notificationId, finalNotificationId) // Keep track of the ID
            // The fixed title replaces the FCM title. Posting under the existing id replaces the
            // shown notification instead of adding a second one.
            sendNotification(payload, "New chat messages", mergedBody, finalNotificationId)
        } else {
            // If no existing chat notification found, send a new one with a new ID
            sendNotification(payload, notificationId = ++notificationId)
        }
    }

    private fun handleOtherNotification(payload: FCMPayload) {
        sendNotification(payload, notificationId = ++notificationId)
    }

    /**
     * Builds and posts one notification under the given id. customTitle and customBodyText
     * override the FCM title and body when they are given, which only the chat merge does.
     */
    private fun sendNotification(
        payload: FCMPayload,
        customTitle: String? = null,
        customBodyText: String? = null,
        notificationId: Int
    ) {
        val module = theModule ?: return
        val channelManager = module.notificationChannelManager

        // Without a remote message there is no data for the silent check, the extras or the tap
        // intent, so nothing is posted.
        val remoteData = payload.remoteMessage ?: return
        val context = SYApplication.shared.appContext ?: return
        val notificationManager = NotificationManagerCompat.from(context)

        var bodyText = customBodyText ?: payload.fcm?.body ?: "Notification" // Safely access body

        // A silent message gets the channel chosen for silence and no sound; any other message
        // gets the channel manager's default sound.
        val isSilent = channelManager.isSilentMessage(remoteData)
        val channelId = channelManager.channelIdFor(isSilent)
        val defaultSoundUriCompute = channelManager.defaultSoundUri()

        // Title falls back to the FCM title, then "drateBex".
        val title = customTitle ?: payload.fcm?.title ?: "drateBex" // Use original if not set
        val pendingIntent = getPendingIntent(context, payload, notificationId)

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(bodyText)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bodyText))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(syColor.syPunch.toArgb())
            .setAutoCancel(true)
            .setSound(if (isSilent) null else defaultSoundUriCompute)
            .setExtras(payload.remoteMessage?.data?.toBundle())

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }
    /**
     * Returns null when there is no remote message, although sendNotification has already returned
     * early in that case.
     */
    private fun getPendingIntent(
        appContext: Context,
        payload: FCMPayload,
        notificationId: Int
    ): PendingIntent? {
        val data = payload.remoteMessage
        data ?: return null

        // This extra carries the FCM body, not the merged chat text, so tapping a merged
        // notification hands over only the latest message body.
        val bodyText = payload.fcm?.body ?: "Notification"

        val intent = Intent(appContext, MainActivity::class.java)
        // The tap starts MainActivity in a fresh task and clears any activities the app's task
        // already held.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // FLAG_IMMUTABLE exists from API 23 onward, so older devices get 0 here.
        var mutFlag:Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        var flags = mutFlag or PendingIntent.FLAG_UPDATE_CURRENT

        // Each data entry becomes a string extra under the same key, so MainActivity sees the same
        // keys as the FCM data.
        for (key in data.data.keys) {
            intent.putExtra(key, data.data[key])
        }
        intent.putExtra("original_body", bodyText)

        // Build the pending intent through a task stack
        val backStackBuilder = TaskStackBuilder.create(appContext)
        backStackBuilder.addNextIntent(intent)
        // The notification id is used as the request code, so each notification gets its own
        // PendingIntent. With FLAG_UPDATE_CURRENT, a merged chat that reuses an id overwrites the
        // earlier extras instead of keeping them.
        val pendingIntent = backStackBuilder.getPendingIntent(notificationId, flags)

        return pendingIntent
    }

    /**
     * Copies each entry as a string into a new Bundle; an empty map yields an empty Bundle.
     */
    private fun Map<String,String>.toBundle() : Bundle
    {
        val bundle = Bundle()
        forEach {
            bundle.putString(it.key,it.value)
        }
        return bundle
    }
}
