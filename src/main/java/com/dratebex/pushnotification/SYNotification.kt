/*
 * Registers two Android notification channels, keeps the launcher badge in step with a requested
 * count by reposting an active notification, and looks up active notifications by fields in their
 * payload. setApplicationBadgeCount reads the system's active notification list, sums their
 * numbers and reposts the last one with a number that makes the total match the count. If none are
 * active, it can post a silent placeholder built by buildDummyNotification instead. The finders
 * share getNotificationProp, which reads fields from either of two payload shapes. All state lives
 * in the system notification list, and the companion holds the channel ids and labels.
 */
package com.dratebex.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dratebex.dratebex.R
import com.wix.reactnativenotifications.core.ProxyService
import org.json.JSONException
import org.json.JSONObject

/**
 * Notification utility for managing android specific logic.
 */
class SYNotification {

    fun initNotificationChannels(context: Context) {
        // The default channel alerts at default importance with vibration and shows full content
        // on the lock screen.
        createNotificationChannel(context, defaultChannelId, defaultChannelName, defaultChannelDescription, NotificationManager.IMPORTANCE_DEFAULT, true, Notification.VISIBILITY_PUBLIC)
        // The silent channel uses low importance and no vibration, and keeps its content private
        // on the lock screen, so badge placeholders posted to it stay unobtrusive.
        createNotificationChannel(context, defaultSilentChannelId, defaultSilentChannelName, defaultSilentChannelDescription, NotificationManager.IMPORTANCE_LOW, false, Notification.VISIBILITY_PRIVATE)
    }

    protected fun createNotificationChannel(
          context:Context,
          channelId:String,
          channelName:String,
          channelDescription:String,
          channelImportance:Int,
          channelEnableVibrate:Boolean,
          channelLockscreenVisibility:Int
          ) : NotificationChannel? {

      // Channels exist only from Android O, so older devices get null and no channel is
      // registered. initNotificationChannels ignores the returned value.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val notificationChannel = NotificationChannel(channelId, channelName, channelImportance)
          notificationChannel!!.description = channelDescription
          notificationChannel.enableVibration(channelEnableVibrate)
          notificationChannel.lockscreenVisibility = channelLockscreenVisibility

          // Register the channel with the system; you can't change the importance
          // or other notification behaviors after this.
          val notificationManager = NotificationManagerCompat.from(context)
          notificationManager.createNotificationChannel(notificationChannel)
          return notificationChannel
      }

      return null
    }

    /**
     * A count of zero cancels every notification of the app, which also clears the badge. Any
     * other count adjusts the number on one existing notification, or on a placeholder if
     * createDummyNotification is set.
     */
    fun setApplicationBadgeCount (count:Int, context: Context, createDummyNotification: Boolean = false) {
        val notificationManager = NotificationManagerCompat.from(context)

        if (count == 0) {
            notificationManager.cancelAll()
            return
        }

        var notificationCount = 0
        var statusBarNotification: StatusBarNotification? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val statusBarNotifications = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            // The loop leaves statusBarNotification set to the last entry in array order, and that
            // entry is the one restacked.
            statusBarNotifications.forEach { notification: StatusBarNotification ->
                statusBarNotification = notification
                // An unset number (0) still counts as one, so every visible notification adds at
                // least 1 to the total.
                notificationCount += Math.max(notification.notification.number, 1)
            }
        }

        if (null != statusBarNotification) {
            val notificationToStack = statusBarNotification?.notification!!

            val title = notificationToStack.extras.getString(Notification.EXTRA_TITLE)
            val body = notificationToStack.extras.getString(Notification.EXTRA_TEXT)
            // The chosen notification's own share is added back, so the new total equals count.
            // Example: count 7 and numbers 0, 2, 3 give a total of 1+2+3 = 6, and the last gets
            // 7-6+3 = 4, making 1+2+4 = 7.
            val numberToSet = count - notificationCount + Math.max(notificationToStack.number, 1)

            // The original channel is kept so the reposted copy follows that channel's settings.
            // An empty channel id falls back to the default channel.
            val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationToStack.channelId.length > 0) notificationToStack.channelId else defaultChannelId
            val iconResId = getAppResourceId(context, "notification_icon", "drawable")

            val stackedNotification = NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setSmallIcon(iconResId)
                .setColor(ContextCompat.getColor(context, R.color.notification_color))
                .setChannelId(channelId)
                .setContentIntent(notificationToStack.contentIntent)
                .setExtras(notificationToStack.extras)
                .setNumber(numberToSet)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .build()

            // Reusing the original id replaces that notification in place when it was posted
            // without a tag. setOnlyAlertOnce keeps the update from alerting again.
            notificationManager.notify(statusBarNotification?.id!!, stackedNotification)

        } else if (createDummyNotification) {
            // This branch runs when no notification is active, either because there are none or
            // because the device is older than O. The placeholder goes to the silent channel and
            // carries the full count as its number.
            val dummyNotification = buildDummyNotification (context, SYNotification.defaultSilentChannelId, count)
            notificationManager.notify(System.nanoTime().toInt(), dummyNotification)
        }
    }

    /**
     * Returns the first active notification whose payload type is "chat" and whose chatToken
     * equals token. It returns null on devices older than O or when nothing matches.
     */
    fun findChatNotification(context: Context, token: String): StatusBarNotification? {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val statusBarNotifications = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            statusBarNotifications.forEach {notification ->
                val type = getNotificationProp("type", notification.notification)

                if (type == "chat") {
                    val chatToken = getNotificationProp("chatToken", notification.notification)
                    if (null != chatToken && chatToken == token) return notification
                }
            }
        }
        return null
    }

    fun getLastNotification(context: Context):StatusBarNotification? {
        // The active notification list needs Android M. The result is whichever entry the system
        // lists last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val statusBarNotifications = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            return statusBarNotifications.lastOrNull()
        }
        return null
    }

    fun getFirstNotification(context: Context):StatusBarNotification? {
        // Same as getLastNotification, but takes the first entry in the system's order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val statusBarNotifications = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            return statusBarNotifications.firstOrNull()
        }
        return null
    }

    /**
     * Recognises placeholders by the "type" extra that buildDummyNotification writes into their
     * extras.
     */
    fun findFirstDummyNotification(context: Context):StatusBarNotification? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val statusBarNotifications = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            statusBarNotifications.forEach { statusBarNotification ->
                val type = statusBarNotification.notification.extras?.get("type")
                if (type != null && type == "dummyNotification") {
                    return statusBarNotification
                }
            }
        }
        return null
    }

    /**
     * When the "data" extra is present, it is parsed as JSON and prop is read from its nested
     * "data" object. Otherwise prop is read straight from extras, but only if the "silent" extra
     * equals the string "true"; a boolean true does not match. Malformed JSON or a missing nested
     * object throws JSONException, which is swallowed, so the result is null.
     */
    protected fun getNotificationProp (prop: String, notification: Notification):String? {
        var result:String? = null
        try {
            val dataProp = notification.extras.getString("data")
            if (dataProp != null) {
                val jsonData = JSONObject(dataProp).getJSONObject("data")
                if (jsonData.has(prop)) result = jsonData.getString(prop)
            }
            else {
                val silentFlg = notification.extras.get("silent") ?: "false"
                if (silentFlg == "true") result = notification.extras.getString(prop)
            }
        }
        catch (e: JSONException) {}

        return result
    }

    protected fun buildDummyNotification(context: Context, channel:String, badgeCount: Int): Notification {
        val dummyNotificationBundle = Bundle()
        dummyNotificationBundle.putString("type", "dummyNotification")

        // Tapping the placeholder starts ProxyService and passes the marker bundle under
        // "pushNotification".
        val intent = Intent(context, ProxyService::class.java)
        intent.putExtra("pushNotification", dummyNotificationBundle)

        // The time-based request code keeps each placeholder's PendingIntent distinct, so a new
        // one does not reuse an earlier intent. The intent fires once and is immutable.
        val intentRequestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getService(context, intentRequestCode, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val iconResId = getAppResourceId(context, "notification_icon", "drawable")
        // A count of 1 gives "You have 1 unread notification", and larger counts use the plural.
        val contentText = if (badgeCount > 1) "You have " + badgeCount + " unread notifications" else "You have " + badgeCount + " unread notification"
        val res = NotificationCompat.Builder(context, channel)
            .setContentTitle("drateBex")
            .setContentText(contentText)
            .setContentIntent(pendingIntent)
            .setSmallIcon(iconResId)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setChannelId(channel)
            .setNumber(badgeCount)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setExtras(dummyNotificationBundle)
            .build()

        return res
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package, so
     * the app's launcher icon is used instead.
     */
    private fun getAppResourceId(context: Context, resName: String, resType: String): Int {
        var resId = context.getResources().getIdentifier(resName, resType, context.packageName)
        if (resId == 0) {
            resId = context.getApplicationInfo().icon
        }
        return resId
    }

    /**
     * These ids are used both to register the channels and as the fallback channel when reposting
     * or building placeholders, so both uses must keep the same values.
     */
    companion object {
        val defaultChannelId = "channel_01"
        val defaultChannelName = "Default channel"
        val defaultChannelDescription = "drateBex default channel"

        val defaultSilentChannelId = "sY_notification_default_silent_channel"
        val defaultSilentChannelName = "Silent channel"
        val defaultSilentChannelDescription = "drateBex silent channel"
    }
}
