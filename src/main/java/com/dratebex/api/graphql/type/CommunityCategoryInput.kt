/*
 * Carries optional GraphQL input values for a community category; every field defaults to Absent
 * and is omitted.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


data class CommunityCategoryInput(
  val id: Optional<Int> = Optional.Absent,
  val type: Optional<String> = Optional.Absent,
  val description: Optional<String> = Optional.Absent
)
