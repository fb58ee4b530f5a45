/*
 * A single function object whose kind picks the action. Kind 0 stores the root position of placed
 * coordinates as a packed offset in state, and other kinds pass state and a Boolean to helper
 * functions.
 */
package app.functions

import geometry.PackedOffset
import layout.CoordinateUtils
import layout.PlacedCoordinates
import runtime.MutableValue

class HeaderLambda(val state: MutableValue<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val coordinates = p0 as PlacedCoordinates
            state.value = PackedOffset.of(CoordinateUtils.rootPosition(coordinates))
            Unit
        }
        1 -> io.intercom.android.sdk.m5.home.ui.header.d(state, p0 as Boolean)
        else -> io.intercom.android.sdk.m5.home.ui.header.f(state, p0 as Boolean)
    }
}
