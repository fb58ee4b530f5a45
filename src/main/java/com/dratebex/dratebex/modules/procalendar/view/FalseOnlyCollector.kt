/*
 * Passes only false values on to the wrapped collector and drops every true value.
 */
package com.dratebex.dratebex.modules.procalendar.view

import kotlinx.coroutines.flow.FlowCollector

private class FalseOnlyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) collector.emit(value)
    }
}
