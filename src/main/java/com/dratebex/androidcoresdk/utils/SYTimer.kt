package com.dratebex.androidcoresdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Runs [action] every [interval] ms, the first time one interval after start(), until stop(). */
class SYTimer(private val interval: Long, private val action: () -> Unit) {
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                delay(interval)
                action()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
