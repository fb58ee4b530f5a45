package app.functions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

class PagerFlowCollectLambda(
    private val state: ListDragState,
) : suspend (CoroutineScope) -> Unit {

    // Waits until the first two values of the updates flow have been emitted.
    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        // take cancels the upstream after two values; earlier completion also returns.
        state.updates.take(2).collect()
    }
}
