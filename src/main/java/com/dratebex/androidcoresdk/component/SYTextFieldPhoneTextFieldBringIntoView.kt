/*
 * Waits half a second, then asks the requester to scroll its target into view.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

internal suspend fun phoneTextFieldBringIntoView(bringIntoViewRequester: BringIntoViewRequester) {
    // The delay suspends without blocking, and cancelling the coroutine here skips the scroll.
    delay(500)
    bringIntoViewRequester.bringIntoView()
}
