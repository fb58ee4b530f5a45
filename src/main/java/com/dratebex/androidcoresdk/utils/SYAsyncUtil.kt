package com.dratebex.androidcoresdk.utils

import kotlinx.coroutines.delay

/**
 * Executes the given [block] after waiting for the specified [deadlineMillis].
 *
 * @param deadlineMillis The duration to wait before executing the block (default: 1000 ms).
 * @param block The code to execute after the delay.
 */
public suspend fun runAfter(deadlineMillis: Long = 1000, block: () -> Unit) {
    // delay is cancellable, so if the coroutine is cancelled while waiting, block never runs.
    delay(deadlineMillis)
    block()
}
