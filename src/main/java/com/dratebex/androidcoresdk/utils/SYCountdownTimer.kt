package com.dratebex.androidcoresdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts [seconds] down on the main thread, passing the seconds left after each second, down to 0. */
class SYCountdownTimer(private val seconds: Int) {
    private var job: Job? = null

    fun startTimer(onTick: (Int) -> Unit) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            for (left in seconds - 1 downTo 0) {
                delay(1000)
                onTick(left)
            }
        }
    }

    fun stopTimer() {
        job?.cancel()
        job = null
    }
}
