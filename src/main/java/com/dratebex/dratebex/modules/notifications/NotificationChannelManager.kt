package com.dratebex.dratebex.modules.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import com.google.firebase.messaging.RemoteMessage
import com.dratebex.dratebex.R

/**
 * Android notification channel management for remote pushes.
 *
 * Manages two channel types:
 * - Default channel: Default importance with sound and vibration
 * - Muted channel: Low importance, no sound/vibration
 */
class NotificationChannelManager(private val context: Context) {

    companion object {
        const val DEFAULT_CHANNEL_ID = "DEFAULT_CHANNEL_ID"
        const val DEFAULT_CHANNEL_NAME = "DEFAULT_CHANNEL_NAME"
        const val MUTED_CHANNEL_ID = "MUTED_CHANNEL_ID"
        const val MUTED_CHANNEL_NAME = "MUTED_CHANNEL_NAME"
    }

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Create the default and muted channels.
     */
    fun initializeChannels() {
        // Existing channels keep their user-adjusted settings, so running this on every start does
        // not reset them.
        createDefaultChannel()
        createMutedChannel()
    }

    private fun createDefaultChannel() {
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID,
            DEFAULT_CHANNEL_NAME,
            getImportance(false),
        ).apply {
            description = "Notifications for $DEFAULT_CHANNEL_NAME"
            enableVibration(true)
            setSound(defaultSoundUri(), null)
        }

        notificationManager
            .createNotificationChannel(channel)
    }

    private fun createMutedChannel() {
        val channel = NotificationChannel(
            MUTED_CHANNEL_ID,
            MUTED_CHANNEL_NAME,
            getImportance(true),
        ).apply {
            description = "Notifications for $MUTED_CHANNEL_NAME"
            enableVibration(false)
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Create or update a custom channel.
     */
    fun createOrUpdateChannel(
        channelId: String,
        channelName: String,
        channelDescription: String? = null,
        isSilent: Boolean = false,
        soundUri: Uri? = null,
        enableVibration: Boolean = true
    ) {
        val importance = getImportance(isSilent)
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            this.description = channelDescription
            this.enableVibration(enableVibration)
            if (soundUri != null) {
                setSound(soundUri,  null)
            }
        }

        // For an existing ID the platform updates only name and description; importance, sound and
        // vibration stay as first created.
        notificationManager.createNotificationChannel(channel)
    }

    fun defaultSoundUri(): Uri {
        return "android.resource://${context.packageName}/${R.raw.master_01}".toUri()
    }

    /**
     * Delete a channel.
     */
    fun deleteChannel(channelId: String) {
        notificationManager
            .deleteNotificationChannel(channelId)
    }

    /**
     * Query channels dynamically.
     */
    fun getChannel(channelId: String): NotificationChannel? {
        return notificationManager
            .getNotificationChannel(channelId)
    }

    fun listChannels(): List<NotificationChannel> {
        return notificationManager
            .notificationChannels
    }

    /**
     * Determine if a push is silent based on payload.
     *
     * A push is silent when it has silent: true or an empty or missing sound field.
     */

    fun isSilentMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        // Only the exact strings "true" and "false" parse; any other value counts as not silent
        // here.
        val isSilent = data["silent"]?.toBooleanStrictOrNull() ?: false
        // A missing or empty sound also means silent. For example, {sound: "default"} is not
        // silent, while {silent: "false"} with no sound is silent.
        return isSilent || data["sound"].isNullOrEmpty()
    }

    /**
     * Get the channel ID for a push notification.
     */
    fun channelIdFor(isSilent: Boolean): String {
        return if (isSilent) MUTED_CHANNEL_ID else DEFAULT_CHANNEL_ID
    }

    private fun getImportance(isSilent: Boolean): Int = if (isSilent) {
            // Notifications on an IMPORTANCE_LOW channel are shown without sound, so muted pushes
            // appear quietly.
            NotificationManager.IMPORTANCE_LOW
        } else {
            NotificationManager.IMPORTANCE_DEFAULT
        }
}
