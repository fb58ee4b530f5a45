/*
 * Lists the 20 scalar fields a user tracking fragment selects: counts as Int, flags such as
 * isAdmin or hasVideo as Boolean, and identity and contact values as String. Every field is
 * nullable and nothing is nested. For that reason no __typename or inline fragment is needed, and
 * __root is built in one step without touching other selection objects.
 */
package com.dratebex.api.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

object UserTrackingFragmentSelections {
  public val __root: List<CompiledSelection>

  init {
    // id, firstName, lastName, fullName, email and phoneNumber also appear in
    // UserFragmentSelections. The two lists are independent, so a change to one of these fields
    // must be made in both.
    __root = listOf(
      CompiledField.Builder("adminMembersCount", GraphQLInt.type).build(),
      CompiledField.Builder("adminTeamsCount", GraphQLInt.type).build(),
      CompiledField.Builder("createdGroup", GraphQLBoolean.type).build(),
      CompiledField.Builder("createdTeam", GraphQLBoolean.type).build(),
      CompiledField.Builder("email", GraphQLString.type).build(),
      CompiledField.Builder("firstName", GraphQLString.type).build(),
      CompiledField.Builder("fullName", GraphQLString.type).build(),
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("intercomHash", GraphQLString.type).build(),
      CompiledField.Builder("isAdmin", GraphQLBoolean.type).build(),
      CompiledField.Builder("isCoach", GraphQLBoolean.type).build(),
      CompiledField.Builder("isOther", GraphQLBoolean.type).build(),
      CompiledField.Builder("isParent", GraphQLBoolean.type).build(),
      CompiledField.Builder("isPhotographer", GraphQLBoolean.type).build(),
      CompiledField.Builder("isPlayer", GraphQLBoolean.type).build(),
      CompiledField.Builder("lastName", GraphQLString.type).build(),
      CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
      CompiledField.Builder("sports", GraphQLString.type).build(),
      CompiledField.Builder("teamIds", GraphQLString.type).build(),
      CompiledField.Builder("hasVideo", GraphQLBoolean.type).build()
    )
  }
}
