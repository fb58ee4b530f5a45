/*
 * Input for a scheduled message; each field defaults to Absent and is then left out, while
 * Optional.Present(null) sends an explicit null.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


public data class ScheduledMessageInput(
  public val id: Optional<String?> = Optional.Absent,
  public val chatId: Optional<String?> = Optional.Absent,
  public val message: Optional<String?> = Optional.Absent,
  public val uploadIds: Optional<List<String?>?> = Optional.Absent,
  public val createdAt: Optional<String?> = Optional.Absent,
  public val scheduledTime: Optional<String?> = Optional.Absent
)
