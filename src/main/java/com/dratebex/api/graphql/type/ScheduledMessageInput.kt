package com.dratebex.api.graphql.type

import schema.Optional

/**
 * Six fields default to Optional.CalendarAccessOption; a caller sets only what it sends. As a data
 * class, equality compares every field.
 */
public data class ScheduledMessageInput(
  public val id: Optional<String?> = Optional.CalendarAccessOption,
  public val chatId: Optional<String?> = Optional.CalendarAccessOption,
  public val message: Optional<String?> = Optional.CalendarAccessOption,
  public val uploadIds: Optional<List<String?>?> = Optional.CalendarAccessOption,
  public val createdAt: Optional<String?> = Optional.CalendarAccessOption,
  public val scheduledTime: Optional<String?> = Optional.CalendarAccessOption
)
