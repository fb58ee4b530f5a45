/*
 * Asks the drag state to scroll forward each time this suspending block runs.
 */
package app.functions

class PagerScrollForwardLambda(
    private val state: ListDragState,
) : suspend () -> Unit {

    @Override
    override suspend fun invoke() {
        state.scroll(
            ScrollDirections.ScrollDirection.FORWARD
        )
    }
}
