/*
 * Carries the fields of an EventRepeat input object passed as a GraphQL variable.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Every field defaults to Optional.Absent, which leaves it out of the sent input. Only
 * repeatOnDayOfWeek has a nullable type, so only it can be sent as an explicit null with
 * Optional.Present(null).
 */
data class EventRepeatInput(
  val id: Optional<kotlin.String> = Optional.Absent,
  val repeatInterval: Optional<kotlin.String> = Optional.Absent,
  val repeatIntervalEvery: Optional<kotlin.Int> = Optional.Absent,
  val repeatOnDayOfWeek: Optional<List<kotlin.Boolean>?> = Optional.Absent,
  val repeatByDayOfMonth: Optional<kotlin.Boolean> = Optional.Absent,
  val repeatStartOn: Optional<kotlin.String> = Optional.Absent,
  val repeatEndOn: Optional<kotlin.String> = Optional.Absent,
  val repeatTimes: Optional<kotlin.Int> = Optional.Absent,
  val repeatUpdateType: Optional<kotlin.String> = Optional.Absent,
)
