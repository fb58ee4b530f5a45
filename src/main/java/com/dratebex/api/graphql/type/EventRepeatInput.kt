package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Every field defaults to Absent, which is not a present null; only fields with a nullable
 * argument, like id, can carry null.
 */
data class EventRepeatInput(
  val id: Optional<kotlin.Long?> = Optional.Absent,
  val repeatInterval: Optional<RepeatInterval> = Optional.Absent,
  val repeatIntervalEvery: Optional<kotlin.Int?> = Optional.Absent,
  val repeatOnDayOfWeek: Optional<RepeatOnDayOfWeek> = Optional.Absent,
  val repeatByDayOfMonth: Optional<kotlin.Int> = Optional.Absent,
  val repeatStartOn: Optional<_Date> = Optional.Absent,
  val repeatEndOn: Optional<_Date> = Optional.Absent,
  val repeatTimes: Optional<kotlin.String> = Optional.Absent,
  val repeatUpdateType: Optional<RepeatUpdateType> = Optional.Absent,
)
