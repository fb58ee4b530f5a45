/*
 * Holds the slider state, item list, current item and step, and on each call launches a coroutine
 * that runs SelectNearestItemJob with the given delta.
 */
package slider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import animation.AnimatableValue

class LaunchSelectItemJob(
    private val scope: CoroutineScope,
    private val state: AnimatableValue<Float, *>,
    private val items: List<Any?>,
    private val current: Any?,
    private val step: Float,
    private val onSelect: (Any?) -> Unit
) {
    /**
     * Returns at once; onSelect runs later, inside the launched coroutine.
     */
    operator fun invoke(delta: Float) {
        scope.launch {
            SelectNearestItemJob(
                state = state,
                delta = delta,
                items = items,
                current = current,
                step = step,
                onSelect = onSelect
            )()
        }
    }
}
