/*
 * Collector that turns scrolling on in calendarState for o_2 or b_2 values and off for c_2 or a_2
 * values.
 */
package com.dratebex.dratebex.modules.procalendar.view

import C0.a_2
import C0.b_2
import C0.c_2
import C0.j_2
import C0.o_2
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import kotlinx.coroutines.flow.FlowCollector

private class ScrollStateCollector(
    private val calendarState: ProCalendarState
) : FlowCollector<j_2> {
    override suspend fun emit(value: j_2) {
        // Any other j_2 value matches no branch and leaves the flag unchanged.
        when (value) {
            is o_2, is b_2 -> calendarState.setScrolling(true)
            is c_2, is a_2 -> calendarState.setScrolling(false)
        }
    }
}
