/*
 * Holds one event's placement in the calendar header: its clipped date range, starting column,
 * column span, stacking lane and optional multi-day position.
 */
package com.dratebex.dratebex.modules.procalendar.components

import com.dratebex.androidcoresdk.core.foundation.Event
import java.time.LocalDate

data class DisplayEvent(
    val event: Event,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dayOffset: Int,
    val daySpan: Int,
    val lane: Int,
    val isMultiDay: Boolean,
    val dayPosition: Int? = null,
    val totalDays: Int? = null
)
