package com.dratebex.api.graphql.selections

import compiled.Field2
import compiled.Selection
import compiled.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.OptOut
import com.dratebex.api.graphql.type.TeamOptOut

object GetOptOutPreferencesQuerySelections {
  /**
   * This list is declared before __optOut because object properties initialize top to bottom. If
   * it were placed below, it would still be null when __optOut reads it.
   */
  private val __teamOptOuts: List<Selection> = listOf(
      Field2.FieldBuilder("teamId", GraphQLString.type).build(),
      Field2.FieldBuilder("alerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("calendarEventAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("postAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("commentAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("likeAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("albumAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("emails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("calendarEventEmails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("postEmails", GraphQLBoolean.type).build(),
  )

  /**
   * These are the account-wide flags. The per-team list in __teamOptOuts is narrower: it has no
   * friendRequestEmails, sharedFileEmails or sharedFileAlerts.
   */
  private val __optOut: List<Selection> = listOf(
      Field2.FieldBuilder("emails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("friendRequestEmails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("calendarEventEmails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("postEmails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("sharedFileEmails", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("alerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("calendarEventAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("postAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("commentAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("likeAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("sharedFileAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("albumAlerts", GraphQLBoolean.type).build(),
      Field2.FieldBuilder("teamOptOuts", TypeWrapper.list(TeamOptOut.type)).apply { selections(__teamOptOuts) }.build(),
  )

  /**
   * This must stay last, since it reads __optOut and, through it, __teamOptOuts. Both must already
   * be built.
   */
  val __root: List<Selection> = listOf(
      Field2.FieldBuilder("optOut", OptOut.type).apply { selections(__optOut) }.build()
  )
}
