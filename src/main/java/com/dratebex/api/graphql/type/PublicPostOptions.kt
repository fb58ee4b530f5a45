/*
 * Input pairing a type string with a string list; Absent fields are left out.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


public data class PublicPostOptions(
  public val type: Optional<String?> = Optional.Absent,
  public val options: Optional<List<String?>?> = Optional.Absent
)
