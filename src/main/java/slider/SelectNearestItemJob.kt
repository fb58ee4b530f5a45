/*
 * Flings the value with delta as its velocity, lands it on a multiple of step, maps the landing
 * point to an item, reports that item, then resets the value to zero.
 */
package slider

import animation.AnimatableValue
import animation.Animations
import kotlin.math.max
import kotlin.math.min

class SelectNearestItemJob(
    private val state: AnimatableValue<Float, *>,
    private val delta: Float,
    private val items: List<Any?>,
    private val current: Any?,
    private val step: Float,
    private val onSelect: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        val decay = Animations.decaySpec(2)
        val snapToStep = SnapToStepLambda(step)
        val currentValue = state.currentValue().toFloat()
        val animationResult = state.animateTo(
            snapToStep(Animations.targetValue(decay, currentValue, delta)),
            initialVelocity = delta,
            block = null
        )
        val floatStep = (animationResult.endState.valueState.value as Number).toFloat()
        // With step 10, the current item at index 3 and a landing point of 20, the index is 3 - 2
        // = 1, then clamped into the list range.
        val index = max(0, min(items.indexOf(current) - (floatStep / step).toInt(), items.size - 1))
        onSelect(items[index])
        state.snapTo(0f)
    }
}
