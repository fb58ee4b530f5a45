package com.dratebex.api.graphql.type

import schema.Optional

/**
 * Each field defaults to Optional.CalendarAccessOption; callers override only the fields they
 * supply.
 */
public data class PollInput(
  public val question: Optional<String?> = Optional.CalendarAccessOption,
  public val expDate: Optional<String?> = Optional.CalendarAccessOption,
  public val choices: Optional<List<String?>?> = Optional.CalendarAccessOption
)
