/*
 * Wraps an upstream Boolean flow so that each collection runs the upstream through
 * BooleanFilterCollector, which means the given collector receives only the false values.
 */
package com.dratebex.dratebex.modules.procalendar.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override
    suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(
            com.dratebex.dratebex.modules.procalendar.view.BooleanFilterCollector<Any?>(collector)
        )
    }
}
