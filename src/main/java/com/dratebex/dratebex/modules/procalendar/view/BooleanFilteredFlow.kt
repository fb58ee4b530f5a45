/*
 * Wraps a Boolean flow so that its collectors receive only the false values.
 */
package com.dratebex.dratebex.modules.procalendar.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BooleanFilteredFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a fresh collection of upstream.
        upstream.collect(FalseOnlyCollector(collector))
    }
}
