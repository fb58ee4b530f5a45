/*
 * Derives a fraction and a per-item offset from a slider state, and returns them together as a
 * ThemeColorHolder.
 */
package app.clock.widget

import androidx.compose.runtime.State

class SliderThumbOffsetLambda(
    private val reversed: Boolean,
    private val sliderState: SliderState,
    private val valueState: State<Float>
) : () -> ThemeColorHolder {
    override fun invoke(): ThemeColorHolder {
        val impl = sliderState as SliderStateImpl
        // Example: when reversed, a fraction of 0.25 becomes 0.75.
        val fraction = if (reversed) 1 - impl.fraction else impl.fraction
        // Read so that changes of the value are observed
        valueState.value
        // Zero items yields 1f, avoiding a division by zero; otherwise, for example, end 100,
        // start 0 and 4 items give 25.
        val offset = when (impl.state.layoutInfo.totalItemsCount) {
            0 -> 1f
            else -> (impl.end - impl.start) / impl.state.layoutInfo.totalItemsCount
        }
        return ThemeColorHolder(fraction, offset)
    }
}
