/*
 * Calls the drag state's moveItem from a fixed item to an optional target when this suspending
 * block runs.
 */
package app.functions

import kotlinx.coroutines.CoroutineScope

class PagerSnapLambda(
    private val to: PagerItem?,
    private val state: ListDragState,
    private val from: PagerItem,
) : suspend (CoroutineScope) -> Unit {

    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null target the block returns without touching the state.
        if (to != null) {
            state.moveItem(from, to)
        }
    }
}
