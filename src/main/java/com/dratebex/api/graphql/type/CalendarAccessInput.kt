/*
 * Carries the input values for a GraphQL calendar access argument; only id and isPersonal must be
 * given.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Each Optional field defaults to Absent, which Apollo leaves out of the sent input, unlike
 * Present(null), which sends an explicit null.
 */
data class CalendarAccessInput(
  val delete: Optional<Boolean> = Optional.Absent,
  val id: String,
  val includeAttachments: Optional<Boolean> = Optional.Absent,
  val includeEvents: Optional<Boolean> = Optional.Absent,
  val includeGames: Optional<Boolean> = Optional.Absent,
  val includeReminders: Optional<Boolean> = Optional.Absent,
  val includeTeamName: Optional<Boolean> = Optional.Absent,
  val isPersonal: Boolean,
  val teamId: Optional<String> = Optional.Absent
)
