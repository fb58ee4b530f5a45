/*
 * Repeat settings for an event: interval, day-of-week flags, start and end bounds, repeat count
 * and original dates, all nullable.
 */
package com.dratebex.api.graphql.fragment

data class EventRepeatFragment(
  val id: String?,
  val repeatInterval: String?,
  val repeatIntervalEvery: Int?,
  val repeatOnDayOfWeek: List<Boolean?>?,
  val repeatByDayOfMonth: Boolean?,
  val repeatStartOn: String?,
  val repeatEndOn: String?,
  val repeatTimes: Int?,
  val origEventStartDate: String?,
  val origEventEndDate: String?
)
