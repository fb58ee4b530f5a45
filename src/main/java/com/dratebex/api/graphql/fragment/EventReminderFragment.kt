/*
 * Reminder settings for an event: type, interval and display value, each nullable.
 */
package com.dratebex.api.graphql.fragment

data class EventReminderFragment(
  val type: String?,
  val interval: String?,
  val displayValue: Int?
)
