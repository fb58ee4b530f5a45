/*
 * Builds an event's change summary from a GraphQL detail fragment. Every update is wrapped as an
 * EventUpdate, and two passes over its updateType produce a numeric count and a list of readable
 * labels. Date-type changes (startDate, endDate, allDay) are counted and listed once between them,
 * miscChanges sets the count to 999, and unknown types are ignored.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.EventDetailFragment

class EventDetail(event: EventDetailFragment) {

    /**
     * Overwritten in init with the fragment's value, which may be null.
     */
    var allDay: Boolean? = false

    var eventUpdates: ArrayList<EventUpdate> = ArrayList()
    var updatesItems: ArrayList<String> = ArrayList()
    /**
     * For example, updates [startDate, endDate, startTime] give a count of 2 and items ["date",
     * "start time"]. It stays 0 when eventUpdates is null.
     */
    var updatesCount: Int = 0

    init {
        allDay = event.allDay
        event.eventUpdates?.let { updates ->
            this.eventUpdates.clear()
            // Date-related changes are counted and listed only once
            var doesContainDateChange = false
            for (update in updates) {
                update?.let {
                    it.eventUpdatesFragment?.let { frag ->

                        eventUpdates.add(EventUpdate(frag))
                        frag.updateType?.let {
                            when (it) {
                                "miscChanges" -> {
                                    // Later counted updates still add to this. For example,
                                    // miscChanges followed by startTime gives 1000.
                                    updatesCount = 999
                                }

                                "repeatChange" -> {
                                    // A repeat change only counts when nothing else was counted yet
                                    if (updatesCount == 0) {
                                        // The result depends on order: [startTime, repeatChange]
                                        // gives 1, while [repeatChange, startTime] gives 2.
                                        updatesCount++
                                    }
                                }

                                "startTime", "endTime", "eventLocation", "eventName", "eventDescription" -> {
                                    updatesCount++
                                }

                                "startDate", "endDate", "allDay" -> {
                                    // The flag is read here before the second when sets it, so the
                                    // first date change counts and later ones don't.
                                    if (!doesContainDateChange) {
                                        updatesCount++
                                    }
                                }
                            }
                        }

                        // miscChanges adds no label. repeatChange always adds its label, even when
                        // it was not counted.
                        frag.updateType?.let {
                            when (it) {
                                "startDate", "endDate", "allDay" -> if (!doesContainDateChange) {
                                    updatesItems.add(
                                        "date"
                                    )
                                    // Set only after the counting pass above, so that pass still
                                    // counts this first date change.
                                    doesContainDateChange = true
                                }

                                "startTime" -> updatesItems.add("start time")
                                "endTime" -> updatesItems.add("end time")
                                "eventLocation" -> updatesItems.add("location")
                                "eventName" -> updatesItems.add("name")
                                "eventDescription" -> updatesItems.add("description")
                                "repeatChange" -> updatesItems.add("repeat information")
                            }
                        }

                    }
                }
            }
        }
    }
}
