/*
 * Calls the drag state's moveItem with the fixed from and to items whenever this suspending block
 * runs.
 */
package app.functions

import kotlinx.coroutines.CoroutineScope

class PagerScrollToPageLambda(
    private val state: ListDragState,
    private val from: PagerItem,
    private val to: PagerItem,
) : suspend (CoroutineScope) -> Unit {

    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        state.moveItem(from, to)
    }
}
