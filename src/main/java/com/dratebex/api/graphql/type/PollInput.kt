/*
 * Input object for a poll; any field left Absent is omitted when sent, unlike an explicit null.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


public data class PollInput(
  public val question: Optional<String?> = Optional.Absent,
  public val expDate: Optional<String?> = Optional.Absent,
  public val choices: Optional<List<String?>?> = Optional.Absent
)
