/*
 * Input for push verification with four optional strings; each field left Absent is omitted from
 * the request instead of sent as null.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


public data class PushVerification(
  public val content: Optional<String?> = Optional.Absent,
  public val type: Optional<String?> = Optional.Absent,
  public val messageType: Optional<String?> = Optional.Absent,
  public val title: Optional<String?> = Optional.Absent
)
