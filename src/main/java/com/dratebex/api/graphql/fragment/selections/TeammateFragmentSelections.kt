/*
 * Declares the fields selected for a teammate as Apollo compiled selections. This set is smaller
 * than the team member one and has its own identity, name, jersey, profile image and status
 * fields. Only profileImage is nested: it selects the non-null __typename and spreads
 * ImageFragmentSelections.__root. It is declared above __root because object properties initialize
 * in order.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object TeammateFragmentSelections {
  private val profileImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    // Image fragment built from the image fragment selections
    CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * userActive is an Int here, unlike the Boolean isActive in TeamMemberFragmentSelections, and
   * isEventMember appears only in this set. Code shared between teammates and team members
   * therefore cannot assume the same fields or types.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("aliasFirstName", GraphQLString.type).build(),
    CompiledField.Builder("aliasLastName", GraphQLString.type).build(),
    CompiledField.Builder("aliases", GraphQLString.type.list()).build(),
    CompiledField.Builder("jerseyNumber", GraphQLString.type).build(),
    CompiledField.Builder("profileImage", com.dratebex.api.graphql.type.Image.type.list())
        .apply { selections(profileImage) }
        .build(),
    CompiledField.Builder("userActive", GraphQLInt.type).build(),
    CompiledField.Builder("friendStatus", GraphQLString.type).build(),
    CompiledField.Builder("isEventMember", GraphQLBoolean.type).build(),
    CompiledField.Builder("badges", GraphQLString.type.list()).build()
  )
}
