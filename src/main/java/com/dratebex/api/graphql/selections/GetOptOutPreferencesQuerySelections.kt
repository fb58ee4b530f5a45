package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.OptOut
import com.dratebex.api.graphql.type.TeamOptOut
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list

object GetOptOutPreferencesQuerySelections {
  /**
   * This list is declared before __optOut because object properties initialize top to bottom. If
   * it were placed below, it would still be null when __optOut reads it.
   */
  private val __teamOptOuts: List<Selection> = listOf(
      Field2.Builder("teamId", GraphQLString.type).build(),
      Field2.Builder("alerts", GraphQLBoolean.type).build(),
      Field2.Builder("calendarEventAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("postAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("commentAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("likeAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("albumAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("emails", GraphQLBoolean.type).build(),
      Field2.Builder("calendarEventEmails", GraphQLBoolean.type).build(),
      Field2.Builder("postEmails", GraphQLBoolean.type).build(),
  )

  /**
   * These are the account-wide flags. The per-team list in __teamOptOuts is narrower: it has no
   * friendRequestEmails, sharedFileEmails or sharedFileAlerts.
   */
  private val __optOut: List<Selection> = listOf(
      Field2.Builder("emails", GraphQLBoolean.type).build(),
      Field2.Builder("friendRequestEmails", GraphQLBoolean.type).build(),
      Field2.Builder("calendarEventEmails", GraphQLBoolean.type).build(),
      Field2.Builder("postEmails", GraphQLBoolean.type).build(),
      Field2.Builder("sharedFileEmails", GraphQLBoolean.type).build(),
      Field2.Builder("alerts", GraphQLBoolean.type).build(),
      Field2.Builder("calendarEventAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("postAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("commentAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("likeAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("sharedFileAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("albumAlerts", GraphQLBoolean.type).build(),
      Field2.Builder("teamOptOuts", TeamOptOut.type.list()).apply { selections(__teamOptOuts) }.build(),
  )

  /**
   * This must stay last, since it reads __optOut and, through it, __teamOptOuts. Both must already
   * be built.
   */
  val __root: List<Selection> = listOf(
      Field2.Builder("optOut", OptOut.type).apply { selections(__optOut) }.build()
  )
}
