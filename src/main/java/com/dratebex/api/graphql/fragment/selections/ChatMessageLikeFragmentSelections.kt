/*
 * Describes a single chat message like as Apollo compiled selections: four nullable string fields
 * plus the creator, whose fields come from UserFragmentSelections through a User fragment preceded
 * by __typename.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ChatMessageLikeFragmentSelections {
  private val __createdBy = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      "User",
      listOf("User")
    )
    .apply {
      selections(UserFragmentSelections.__root)
    }
    .build()
  )

  /**
   * createdBy is a single nullable User object rather than a list, and it is the only field here
   * with sub-selections, so __createdBy must be initialized above this list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "chatMessageId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "likeType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdBy",
      type = User.type
    )
    .apply {
      selections(__createdBy)
    }
    .build()
  )
}
