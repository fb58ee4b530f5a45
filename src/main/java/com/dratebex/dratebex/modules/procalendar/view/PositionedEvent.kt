package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event
import kotlin.Pair

/**
 * One event placed in a lane out of totalLanes side-by-side lanes.
 */
data class PositionedEvent(
    val event: Event,
    val lane: Int,           // lane this event occupies
    val totalLanes: Int,     // total number of lanes
    val siblingEvents: List<Pair<Event, Int>>
)
