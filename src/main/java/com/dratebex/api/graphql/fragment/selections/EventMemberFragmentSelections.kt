/*
 * Selects the per-member fields of the EventMember fragment: identity and contact strings, an
 * attending string, two nullable flags, and a badges list of nullable strings.
 * EventFragmentSelections spreads this under each element of an event's members list, so a field
 * added here is read for every member of an Event.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object EventMemberFragmentSelections {

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("userId", GraphQLString.type).build(),
      CompiledField.Builder("email", GraphQLString.type).build(),
      CompiledField.Builder("firstName", GraphQLString.type).build(),
      CompiledField.Builder("lastName", GraphQLString.type).build(),
      CompiledField.Builder("attending", GraphQLString.type).build(),
      CompiledField.Builder("unsubscribed", GraphQLBoolean.type).build(),
      CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
      CompiledField.Builder("badges", GraphQLString.type.list()).build()
  )
}
