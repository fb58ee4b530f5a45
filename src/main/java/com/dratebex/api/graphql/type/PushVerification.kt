package com.dratebex.api.graphql.type

import schema.Optional

/**
 * All four fields default to Optional.CalendarAccessOption; each may also wrap an explicit null.
 */
public data class PushVerification(
  public val content: Optional<String?> = Optional.CalendarAccessOption,
  public val type: Optional<String?> = Optional.CalendarAccessOption,
  public val messageType: Optional<String?> = Optional.CalendarAccessOption,
  public val title: Optional<String?> = Optional.CalendarAccessOption
)
