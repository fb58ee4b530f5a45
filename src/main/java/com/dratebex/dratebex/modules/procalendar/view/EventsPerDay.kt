/*
 * Holds one day's timed events and all-day events, both empty by default.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event

data class EventsPerDay(val events: List<Event> = emptyList(), val allDayEvents: List<Event> = emptyList())
