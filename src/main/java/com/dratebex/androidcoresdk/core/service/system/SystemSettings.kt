package com.dratebex.androidcoresdk.core.service.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the device's settings screens for this app.
 */
class SystemSettings {

    companion object {
        val shared = SystemSettings()
    }

    /**
     * Opens the app's notification settings; returns the error when no screen could be opened.
     */
    fun openNotificationSettings(context: Context): Error? {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            null
        } catch (e: Exception) {
            Error(e.localizedMessage ?: "Unable to open notification settings")
        }
    }
}
