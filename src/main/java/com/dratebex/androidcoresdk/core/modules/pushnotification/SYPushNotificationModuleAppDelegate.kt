/*
 * Connects the push notification module to application and session lifecycle callbacks. theModule
 * must be assigned before onApplicationStart, because the token validity checker is only built
 * there. Session start and resume refresh the token on the module's coroutine scope and start the
 * checker if it is idle. Resume also replays a delayed push payload once navigation is ready.
 * Logout removes the token from the server, FCM and local storage, then clears shown
 * notifications.
 */
package com.dratebex.androidcoresdk.core.modules.pushnotification

import android.content.ContentValues.TAG
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.pushnotification.task.TokenValidityChecker
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first

class SYPushNotificationModuleAppDelegate : SYApplicationDelegate {

    /**
     * When null, every callback below does nothing.
     */
    var theModule: SYPushNotificationModule? = null

    private var tokenValidityChecker: TokenValidityChecker? = null

    override fun onApplicationStart() {
        theModule?.let {
            tokenValidityChecker = TokenValidityChecker(it)
        }
    }

    override fun onSessionResume() {
        // 1) Update the token if needed
        theModule?.customScope?.launch {
            theModule?.updateTokenIfNeeded()
            tokenValidityChecker?.run {
                // The isRunning guard stops a second start while the checker is already running.
                if (!isRunning) run()
            }
        }

        // 2) Check if there is pending DELAYED push notification payload
        theModule?.customScope?.launch(Dispatchers.Main) {
            val module = theModule ?: return@launch
            val payload = module.hasDelayedPushPayload() ?: return@launch
            try {
                // Suspends until the nav host readiness flow emits true, giving up after 10,000
                // ms.
                withTimeout(10_000) {
                    NavigationService.shared.isNavHostReady().first { it }
                }
                theModule?.runPushNotification(payload)
            } catch (e: TimeoutCancellationException) {
                Log.w(TAG, "NavHost did not become ready in time for push notification")
            } finally {
                // Clears the payload whether it ran, timed out or failed, so the next resume does
                // not replay it.
                theModule?.resetDelayedPushPayload()
            }
        }
    }

    override fun onSessionStart() {
        theModule?.customScope?.launch {
            theModule?.updateTokenIfNeeded()
            tokenValidityChecker?.run {
                if (!isRunning) run()
            }
        }
    }

    override fun onBeforeSessionEnd(logoutToken: String?) {
        // Send task to BE to remove old token
        val token = logoutToken ?: return
        // Blocks the calling thread until the server removal and local invalidation finish.
        runBlocking {
            theModule?.tokenUpdateTask?.removeOldTokenFromServer(token)

            // Delete the FCM token
            PushNotificationService.shared.deleteFMCToken { err ->
                err?.let { Log.e(TAG, "Failed to remove token from FCM") }
            }

            // Invalidate local token
            theModule?.invalidateLocalToken()
        }
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Remove all notifications from Notifications center
        SYApplication.shared.appContext?.let {
            NotificationManagerCompat.from(it).cancelAll()
        }
    }

    override fun onAppBecomeActive() {
        super.onAppBecomeActive()
        theModule?.removeAllNotificationsFromSystem()
        tokenValidityChecker?.run {
            if (!isRunning) run()
        }
    }

    fun reset() {
        // Only the checker is reset; theModule keeps its reference.
        tokenValidityChecker?.reset()
    }
}
