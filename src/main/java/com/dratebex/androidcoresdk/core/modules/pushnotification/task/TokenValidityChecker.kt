package com.dratebex.androidcoresdk.core.modules.pushnotification.task

import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Compares the push service's current token with the stored one at most once per interval, so a
 * token the push service replaced while the app was away reaches the server.
 */
class TokenValidityChecker(
    private val theModule: SYPushNotificationModule,
    private val checkInterval: Long = 24 * 60 * 60 * 1000L,
) {
    var isRunning: Boolean = false
        private set

    private var lastCheck: Long = 0L
    private var job: Job? = null

    fun run() {
        val now = System.currentTimeMillis()
        if (isRunning || now - lastCheck < checkInterval) return

        isRunning = true
        job = theModule.customScope.launch {
            try {
                theModule.updateTokenIfNeeded()
                lastCheck = now
            } finally {
                isRunning = false
            }
        }
    }

    fun reset() {
        job?.cancel()
        job = null
        isRunning = false
        lastCheck = 0L
    }
}
