/*
 * Converts an event search result into a full Event by building an EventFragment from the result's
 * id, type, timezone, all-day flag, colour, editability, dates and title, then wrapping it.
 */
package com.dratebex.dratebex.modules.search.api.extensions

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.api.graphql.fragment.EventFragment
import com.dratebex.app.api.graphql.fragment.EventSearchResultFragment

fun Event.Companion.fromSearchResult(eventSearchResult: EventSearchResultFragment): Event {
    // Arguments are positional, so the copied fields must stay in the constructor's order; every
    // remaining field is passed null, so the Event carries only what the search result supplies.
    val eventFragment = EventFragment(
        eventSearchResult.id,
        eventSearchResult.type,
        eventSearchResult.timezone,
        eventSearchResult.timezoneName,
        eventSearchResult.allDay,
        eventSearchResult.color,
        eventSearchResult.isEditable,
        eventSearchResult.startDate,
        eventSearchResult.endDate,
        eventSearchResult.title,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )

    return Event(eventFragment)
}
