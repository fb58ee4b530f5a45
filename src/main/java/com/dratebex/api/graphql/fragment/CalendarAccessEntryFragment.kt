/*
 * Holds one calendar access entry's team id, deletion time and five inclusion flags.
 */
package com.dratebex.api.graphql.fragment

data class CalendarAccessEntryFragment(
  val teamId: String?,
  val deletedAt: String?,
  val includeEvents: Boolean?,
  val includeGames: Boolean?,
  val includeReminders: Boolean?,
  val includeAttachments: Boolean?,
  val includeTeamName: Boolean?,
)
