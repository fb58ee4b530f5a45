/*
 * Snaps the animatable value to its current value plus delta.
 */
package slider

import animation.AnimatableValue

class IncrementValueJob(private val state: AnimatableValue<Float, *>, private val delta: Float) {
    suspend operator fun invoke() {
        state.snapTo(state.currentValue().toFloat() + delta)
    }
}
