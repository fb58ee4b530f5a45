package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.ui.platform.ClipboardManager

import android.app.Application
import android.content.Context

import androidx.activity.ComponentActivity

/**
 * Application-wide singleton holding references to the app context, the application,
 * the main activity and the clip manager.
 */
class SYApplication {

    /**
     * All four references start null and are not assigned in this class, so callers must set them
     * before reading.
     */
    var appContext: Context? = null
    var theApplication: Application? = null
    var mainActivity: ComponentActivity? = null
    var clipManager: ClipboardManager? = null

    // -----------------------------------------------------------------------
    // MARK: - Singleton
    // -----------------------------------------------------------------------

    companion object {
        /**
         * One instance, created on first access to the companion.
         */
        val shared = SYApplication()
    }
}
