/*
 * Carries the location fields of a GraphQL input object.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * All fields are nullable, so Optional.Present(null) sends an explicit null, while the Absent
 * default omits the field.
 */
data class LocationInput(
  val city: Optional<kotlin.String?> = Optional.Absent,
  val stateProvince: Optional<kotlin.String?> = Optional.Absent,
  val postalCode: Optional<kotlin.String?> = Optional.Absent,
  val country: Optional<kotlin.String?> = Optional.Absent,
)
