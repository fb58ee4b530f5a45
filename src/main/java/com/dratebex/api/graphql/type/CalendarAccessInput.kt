package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Callers must pass id and isPersonal; every other field defaults to Optional.Absent.
 */
data class CalendarAccessInput(
  val delete: Optional = Optional.Absent,
  val id: String,
  val includeAttachments: Optional = Optional.Absent,
  val includeEvents: Optional = Optional.Absent,
  val includeGames: Optional = Optional.Absent,
  val includeReminders: Optional = Optional.Absent,
  val includeTeamName: Optional = Optional.Absent,
  val isPersonal: Boolean,
  val teamId: Optional = Optional.Absent
)
