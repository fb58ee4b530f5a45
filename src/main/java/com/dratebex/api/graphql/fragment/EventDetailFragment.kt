/*
 * Event detail data: an all-day flag and a nullable list of typed updates.
 */
package com.dratebex.api.graphql.fragment

data class EventDetailFragment(
  val allDay: Boolean?,
  val eventUpdates: List<EventUpdate?>?,
) {
  data class EventUpdate(
    val __typename: String,
    val eventUpdatesFragment: EventUpdatesFragment,
  )
}
