/*
 * Sets the calendar state's scrolling flag from interaction values. Start and source values set it
 * to true, and wrapped and alternate values set it to false. Any other interaction value leaves
 * the flag unchanged.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import interaction.AlternateValue
import interaction.InteractionValue
import interaction.SourceValue
import interaction.StartValue
import interaction.WrappedValue
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollingStateCollector<T>(
    private val calendarState: ProCalendarState,
) : FlowCollector<InteractionValue> {
    override suspend
    fun emit(`value`: InteractionValue) {
        if (`value` is StartValue || `value` is SourceValue) {
            calendarState.scrolling = true
        }
        else if (`value` is WrappedValue || `value` is AlternateValue) {
            calendarState.scrolling = false
        }
    }
}
