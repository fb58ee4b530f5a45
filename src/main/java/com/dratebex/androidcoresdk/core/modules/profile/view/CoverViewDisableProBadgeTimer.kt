/*
 * Suspends for one second, then hands the shared badge state and false to setDisableProBadge.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class CoverViewDisableProBadgeTimer(
    private val disableProBadge: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay can be cancelled, so cancelling the coroutine here skips the flag update.
        delay(1000)
        setDisableProBadge(disableProBadge, false)
    }
}
