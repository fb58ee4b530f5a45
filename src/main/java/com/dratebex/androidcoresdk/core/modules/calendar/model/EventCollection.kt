/*
 * Groups the calendar events for one date section into a Compose state list of EventViewModel
 * entries, each built from an event id alone. Callers add events through insertEvent, and the
 * count methods later read each entry's event back to tally events by type, optionally only for
 * selected teams.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.model

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.androidcoresdk.utils.SYMoment
import androidx.compose.runtime.mutableStateListOf
import java.time.LocalDate
import java.time.ZonedDateTime

class EventCollection(val date: ZonedDateTime, private val sectionType: CollectionType) {

    enum class CollectionType {
        daily, monthly, yearly
    }

    var eventVMs = mutableStateListOf<EventViewModel>()
    /**
     * Falls back to a generated id when no collection id can be derived from the date.
     */
    val sectionId: String = SYMoment.eventCollectionIDFromDate(date) ?: CalendarUtils.randomUuid("toString(...)")
    val sectionDate: LocalDate = date.toLocalDate()

    fun countEventTypeInSection(eventType: String): Int {
        return try {
            // Entries whose event is null are skipped, and any exception while counting returns 0.
            eventVMs.map { it.event }.mapNotNull { it }.count { it.type == eventType }
        } catch (e: Exception) {
            0
        }
    }

    fun countEventTypeInSection(eventType: String, selectedTeamIds: List<String>): Int {
        return try {
            eventVMs.map { it.event }.mapNotNull { it }.count {
                // An event with no team id is compared as "-1", so it counts only when "-1" is
                // among the selected ids.
                it.type == eventType && selectedTeamIds
                    .contains(it.teamId ?: "-1")
            }
        } catch (e: Exception) {
            0
        }
    }

    private fun insertMultidayEvent(event: Event) {
        eventVMs.add(EventViewModel(eventId = event.id!!))
    }

    private fun insertSingledayEvent(event: Event) {
        eventVMs.add(EventViewModel(eventId = event.id!!))
    }

    /**
     * Both branches add an entry keyed by the event id, so a null id throws at the !!.
     */
    fun insertEvent(event: Event) {
        if (SYEventUtil.isMultiday(event)) {
            insertMultidayEvent(event)
        } else {
            insertSingledayEvent(event)
        }
    }
}
