/*
 * Returns the scroll position state's current position as an Int when invoked.
 */
package com.dratebex.dratebex.modules.procalendar.view

import scroll.ScrollPositionState

internal class ScrollStateValue(
    private val scrollState: ScrollPositionState,
) : Function0<Int> {
    override
    fun invoke(): Int = scrollState.position.intValue()
}
