/*
 * Asks the drag state to scroll backward each time this suspending block runs.
 */
package app.functions

class PagerScrollBackwardLambda(
    private val state: ListDragState,
) : suspend () -> Unit {

    @Override
    override suspend fun invoke() {
        state.scroll(
            ScrollDirections.ScrollDirection.BACKWARD
        )
    }
}
