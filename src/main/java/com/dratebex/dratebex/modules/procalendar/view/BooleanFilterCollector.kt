/*
 * Passes only false values on to the wrapped collector and drops every true value, so the
 * collector downstream sees nothing but false.
 */
package com.dratebex.dratebex.modules.procalendar.view

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend
    fun emit(`value`: Boolean) {
        if (!`value`) {
            collector.emit(`value`)
        }
    }
}
