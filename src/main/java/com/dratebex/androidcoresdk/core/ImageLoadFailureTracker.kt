/*
 * Reports image load failures to SYTrack, letting through at most one event every ten seconds
 * across all threads.
 */
package com.dratebex.androidcoresdk.core

import android.util.Log
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import java.util.concurrent.atomic.AtomicLong

/**
 * Throttled tracker for image loading failures.
 * Reports at most 1 event per 10 seconds per process to prevent flooding.
 */
object ImageLoadFailureTracker {

    private const val TAG = "ImageLoadFailure"

    private const val THROTTLE_MS = 10_000L
    private val lastTrackTime = AtomicLong(0L)

    fun trackError(url: String?, throwable: Throwable?, source: String) {
        val now = System.currentTimeMillis()
        val last = lastTrackTime.get()
        // With the last event at 1,000 ms, a call at 10,999 returns here and one at 11,000 goes
        // on.
        if (now - last < THROTTLE_MS) return
        // Only one of several threads that read the same timestamp wins the swap. The window is
        // claimed before tracking, so a report that throws still uses it up.
        if (!lastTrackTime.compareAndSet(last, now)) return

        try {
            // The query string is dropped, so "a.png?sig=x" becomes "a.png".
            val safeUrl = url?.substringBefore("?") ?: "unknown"
            val errorClass = throwable?.javaClass?.simpleName ?: "unknown"
            val errorMessage = throwable?.message?.take(200) ?: "unknown"
            val params = mapOf(
                "url" to safeUrl,
                "error_class" to errorClass,
                "error_message" to errorMessage,
                "source" to source
            )
            Log.w(TAG, "Image load failed: $errorClass for $safeUrl ($source)")
            SYTrack.shared.trackEvent("imageLoadFailure", params)
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking image load failure", e)
        }
    }
}
