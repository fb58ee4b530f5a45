/*
 * Holds one event search result as ten nullable values, each left null when the response omits it.
 */
package com.dratebex.app.api.graphql.fragment

data class EventSearchResultFragment(
  val id: String?,
  val type: String?,
  val timezone: String?,
  val timezoneName: String?,
  val allDay: Boolean?,
  val color: String?,
  val isEditable: Boolean?,
  val startDate: String?,
  val endDate: String?,
  val title: String?,
)
