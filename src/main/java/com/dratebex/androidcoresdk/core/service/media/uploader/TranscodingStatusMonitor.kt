/*
 * Polls the transcoding status of a set of uploads on a repeating timer and reports at most once,
 * either completion or timeout. Each tick adds the interval to a tick-based elapsed count and
 * launches a coroutine that asks MediaService for the statuses of uploadIds. The reply decides
 * whether to fire onCompletedCallback, fire onTimeoutCallback, or keep polling. claimStop guards
 * the shared timer field, so when several requests that are still running finish together, only
 * the first stops the timer and fires a callback.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

import android.util.Log
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.utils.SYTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TranscodingStatusMonitor(
    var uploadIds: List<String>
) {
    private var transcodingStatusCheckingTimer: SYTimer? = null
    var onCompletedCallback: (() -> Unit)? = null
    var onTimeoutCallback: (() -> Unit)? = null
    /**
     * No dispatcher is given, so launches run on Dispatchers.Default and the callbacks fire off
     * the main thread.
     */
    private val customScope = CoroutineScope(Job())
    var isCompleted: Boolean = false
    /**
     * Time is counted in ticks, not wall-clock: 300 ticks of 2000 ms reach the 600000 ms limit,
     * however long each request takes.
     */
    private var elapsed = 0
    private var timeToMonitor = 600 * 1000 // in ms
    private var interval = 2L * 1000L // in ms

    fun onTimerForTranscodingStatus() {
        elapsed += interval.toInt()
        this.customScope.launch {
            try {
                val result = MediaService.shared.getUploadTranscodingStatus(
                    ids = uploadIds
                )
                if (result != null) {
                    val transcodingStatuses = result.uploadTranscodingStatus
                    // a missing status list counts as finished
                    val isAnyNotProcessed =
                        transcodingStatuses?.any { it?.status != "processed" } ?: false
                    // A null entry also counts as not processed, and outstanding work only ends
                    // monitoring once the limit is reached.
                    if (isAnyNotProcessed) {
                        if (elapsed >= timeToMonitor && claimStop()) {
                            this@TranscodingStatusMonitor.onTimeoutCallback?.let { it() }
                        }
                    } else if (claimStop()) {
                        isCompleted = true
                        this@TranscodingStatusMonitor.onCompletedCallback?.let { it() }
                    }
                } else if (elapsed >= timeToMonitor && claimStop()) {
                    // A null response is retried until the limit and then treated as a timeout.
                    this@TranscodingStatusMonitor.onTimeoutCallback?.let { it() }
                }
            } catch (error: Exception) {
                // Any exception ends monitoring at once and is reported as a timeout rather than
                // retried.
                if (claimStop()) {
                    this@TranscodingStatusMonitor.onTimeoutCallback?.let { it() }
                }
                Log.e("TranscodingStatusMonitor", error.localizedMessage ?: "Unknown error")
            }
        }
    }

    fun startMonitor() {
        elapsed = 0
        isCompleted = false
        this.transcodingStatusCheckingTimer =
            SYTimer(interval) { this@TranscodingStatusMonitor.onTimerForTranscodingStatus() }
        transcodingStatusCheckingTimer?.start()
    }


    fun stopMonitor() {
        transcodingStatusCheckingTimer?.stop()
        transcodingStatusCheckingTimer = null
    }

    /**
     * Returns true only for the first caller after startMonitor; later callers, or any caller
     * after a manual stopMonitor, see the null timer and fire nothing.
     */
    private fun claimStop(): Boolean = synchronized(this) {
        if (transcodingStatusCheckingTimer == null) return false
        stopMonitor()
        true
    }
}
