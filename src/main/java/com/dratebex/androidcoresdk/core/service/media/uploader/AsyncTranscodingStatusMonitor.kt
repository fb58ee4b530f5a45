/*
 * Polls MediaService once a second on an IO coroutine and hands the results to the callbacks,
 * which therefore run off the main thread. Each poll either ends the loop on completion or reports
 * progress when it changed; stopMonitor cancels the polling job.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

import android.util.Log
import com.dratebex.androidcoresdk.core.service.media.MediaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Follows the transcoding of uploads while it runs: reports the share done (percentDone over all
 * uploads) and, once every upload is "processed", completion. Errors end the monitoring quietly;
 * the backup TranscodingStatusMonitor then reports the timeout.
 */
class AsyncTranscodingStatusMonitor(val uploadIds: List<String>) {
    private var onTranscodingComplete: (() -> Unit)? = null
    private var onTranscodingProgress: ((Progress) -> Unit)? = null
    private val customScope = CoroutineScope(Job() + Dispatchers.IO)
    private var job: Job? = null
    private val interval = 1000L

    fun setOnTranscodingComplete(callback: () -> Unit) {
        onTranscodingComplete = callback
    }

    fun setOnTranscodingProgress(callback: (Progress) -> Unit) {
        onTranscodingProgress = callback
    }

    fun startMonitor() {
        // Cancels the previous polling job so a restart keeps only one job.
        job?.cancel()
        job = customScope.launch {
            // Starts at -1 so the first poll's fraction, 0 included, is reported.
            var lastFraction = -1f
            while (isActive) {
                try {
                    val statuses = MediaService.shared.getUploadTranscodingStatus(uploadIds)?.uploadTranscodingStatus
                    // A null answer is skipped and asked again after the interval.
                    if (statuses != null) {
                        // An empty list never counts as complete, so polling goes on.
                        if (statuses.isNotEmpty() && statuses.all { it?.status == "processed" }) {
                            onTranscodingComplete?.invoke()
                            break
                        }
                        // The mean percent as 0 to 1: 40 and 100 give 140 / 200 = 0.7. A null
                        // entry counts as 0, and coerceAtLeast avoids a division by zero.
                        val fraction = statuses.sumOf { it?.percentDone ?: 0 }.toFloat() / (100f * statuses.size.coerceAtLeast(1))
                        if (fraction != lastFraction) {
                            lastFraction = fraction
                            onTranscodingProgress?.invoke(Progress(fraction))
                        }
                    }
                } catch (e: Exception) {
                    Log.e("AsyncTranscodingStatusMonitor", e.localizedMessage ?: "Unknown error")
                    break
                }
                delay(interval)
            }
        }
    }

    fun stopMonitor() {
        job?.cancel()
        job = null
    }
}
