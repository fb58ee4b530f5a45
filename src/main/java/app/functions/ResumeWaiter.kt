/*
 * When run, suspends until the await call on the captured ScrollDirections source returns.
 */
package app.functions

import kotlinx.coroutines.CoroutineScope

class ResumeWaiter(
    private val source: ScrollDirections,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.await()
    }
}
