package com.dratebex.api.graphql.type

import schema.Optional

/**
 * Both fields default to Optional.CalendarAccessOption; inner types are nullable, allowing
 * explicit nulls.
 */
public data class PublicPostOptions(
  public val type: Optional<String?> = Optional.CalendarAccessOption,
  public val options: Optional<List<String?>?> = Optional.CalendarAccessOption
)
