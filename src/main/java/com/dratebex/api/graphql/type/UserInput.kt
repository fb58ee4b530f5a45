/*
 * Holds a user's input: first and last names are required, while the other fields default to
 * Optional.Absent, which is distinct from Optional.Present(null).
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


data class UserInput(
  val firstName: String,
  val lastName: String,
  val about: Optional<String?> = Optional.Absent,
  val location: Optional<LocationInput?> = Optional.Absent,
  val gender: Optional<String?> = Optional.Absent,
  val birthday: Optional<String?> = Optional.Absent,
  val timezone: Optional<String?> = Optional.Absent
)
