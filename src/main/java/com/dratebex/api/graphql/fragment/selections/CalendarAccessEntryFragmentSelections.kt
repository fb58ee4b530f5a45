/*
 * Lists the seven flat, nullable fields requested for a calendar access entry: a team id, a
 * deletion time and five include flags. CalendarAccessFragmentSelections reuses this list for both
 * its personal and its team access selections.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CalendarAccessEntryFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("teamId", GraphQLString.type).build(),
    CompiledField.Builder("deletedAt", GraphQLString.type).build(),
    CompiledField.Builder("includeEvents", GraphQLBoolean.type).build(),
    CompiledField.Builder("includeGames", GraphQLBoolean.type).build(),
    CompiledField.Builder("includeReminders", GraphQLBoolean.type).build(),
    CompiledField.Builder("includeAttachments", GraphQLBoolean.type).build(),
    CompiledField.Builder("includeTeamName", GraphQLBoolean.type).build(),
  )
}
