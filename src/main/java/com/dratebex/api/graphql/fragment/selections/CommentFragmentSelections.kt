/*
 * Describes a comment as Apollo compiled selections: its id, text, creation time, ownership and
 * more-comments flags, and the poster who wrote it. The poster's fields come from
 * PosterFragmentSelections, applied through a Poster fragment after __typename, and __createdBy is
 * declared first so it is initialized before __root uses it.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object CommentFragmentSelections {
  private val __createdBy = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      "Poster",
      listOf("Poster")
    )
    .apply {
      selections(PosterFragmentSelections.__root)
    }
    .build()
  )

  /**
   * isOwner and moreComments are declared without notNull, so the schema type allows null for them
   * as well as true or false.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isOwner",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "moreComments",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdBy",
      type = Poster.type
    )
    .apply {
      selections(__createdBy)
    }
    .build()
  )
}
