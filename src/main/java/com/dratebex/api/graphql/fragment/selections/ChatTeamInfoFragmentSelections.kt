/*
 * Describes a team summary as Apollo compiled selections: id, name and type strings, an admin
 * flag, and a list of profile images that reuses ImageFragmentSelections the same way the chat
 * participant selections do.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ChatTeamInfoFragmentSelections {
  /**
   * Identical to the participant object's __profileImage but held separately, so either can change
   * without affecting the other; it must stay above __root, which reads it during initialization.
   */
  private val __profileImage = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "teamName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "teamType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "profileImage",
      type = Image.type.list()
    )
    .apply {
      // Requesting __typename before the Image fragment lets each element's type be matched
      // against the fragment's type condition.
      selections(__profileImage)
    }
    .build(),
    CompiledField.Builder(
      name = "isAdmin",
      type = GraphQLBoolean.type
    )
    .build()
  )
}
