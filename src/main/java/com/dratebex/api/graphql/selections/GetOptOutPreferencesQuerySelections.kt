/*
 * Describes for the Apollo runtime the nested field tree of an opt-out preferences query. The tree
 * is built from the bottom up. __teamOptOuts holds Boolean flags for one team, keyed by teamId.
 * __optOut holds the account-wide Boolean flags and nests __teamOptOuts under its teamOptOuts list
 * field. __root wraps __optOut under the single optOut field. Only __root is public; the two
 * private lists exist to be nested.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.OptOut
import com.dratebex.api.graphql.type.TeamOptOut
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object GetOptOutPreferencesQuerySelections {
  /**
   * This list must stay above __optOut, because an object's properties are set up in declaration
   * order and __optOut reads this list while it is built. Team entries carry fewer flags than the
   * account-wide set, with no friend-request or shared-file fields.
   */
  private val __teamOptOuts: List<CompiledSelection> = listOf(
      CompiledField.Builder("teamId", GraphQLString.type).build(),
      CompiledField.Builder("alerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("calendarEventAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("postAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("commentAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("likeAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("albumAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("emails", GraphQLBoolean.type).build(),
      CompiledField.Builder("calendarEventEmails", GraphQLBoolean.type).build(),
      CompiledField.Builder("postEmails", GraphQLBoolean.type).build(),
  )

  /**
   * teamOptOuts has the type list of TeamOptOut, so the __teamOptOuts selection applies to each
   * element of the list rather than to a single object.
   */
  private val __optOut: List<CompiledSelection> = listOf(
      CompiledField.Builder("emails", GraphQLBoolean.type).build(),
      CompiledField.Builder("friendRequestEmails", GraphQLBoolean.type).build(),
      CompiledField.Builder("calendarEventEmails", GraphQLBoolean.type).build(),
      CompiledField.Builder("postEmails", GraphQLBoolean.type).build(),
      CompiledField.Builder("sharedFileEmails", GraphQLBoolean.type).build(),
      CompiledField.Builder("alerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("calendarEventAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("postAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("commentAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("likeAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("sharedFileAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("albumAlerts", GraphQLBoolean.type).build(),
      CompiledField.Builder("teamOptOuts", TeamOptOut.type.list()).apply { selections(__teamOptOuts) }.build(),
  )

  /**
   * The optOut field is a single OptOut object, not a list. Its subfields come only from __optOut.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("optOut", OptOut.type).apply { selections(__optOut) }.build()
  )
}
