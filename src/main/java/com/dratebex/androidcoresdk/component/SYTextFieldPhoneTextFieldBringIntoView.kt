package com.dratebex.androidcoresdk.component

import L0.a_2
import kotlinx.coroutines.delay

internal suspend fun phoneTextFieldBringIntoView(bringIntoViewRequester: a_2) {
    // Waits 500 ms before the call; if the coroutine is cancelled during the wait, the call never
    // runs.
    delay(500)
    a_2.a(bringIntoViewRequester)
}
