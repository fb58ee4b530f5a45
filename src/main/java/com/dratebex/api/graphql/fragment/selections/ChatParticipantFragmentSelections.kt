/*
 * Describes a chat participant as Apollo compiled selections: identity and state flags, several
 * timestamps held as strings, a list of profile images whose fields come from
 * ImageFragmentSelections, and a list of badge strings. Only profileImage has sub-selections;
 * badges is a list of scalars and needs none, and the helper list is declared first so it is
 * initialized before __root reads it.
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

object ChatParticipantFragmentSelections {
  /**
   * Builds the Image fragment by chaining selections() directly on the builder instead of inside
   * apply; both forms set the selections before build(), so the result has the same shape as the
   * other helper lists.
   */
  private val __profileImage = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Every field is nullable, including isCurrentUser and the two list fields, whose elements are
   * nullable too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "isExisting",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "chatUserToken",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "deletedAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "viewedAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "profileImage",
      type = Image.type.list()
    )
    .apply {
      // profileImage is typed as a list of Image, so the helper selection applies to each image in
      // it rather than to a single object.
      selections(__profileImage)
    }
    .build(),
    CompiledField.Builder(
      name = "isCurrentUser",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "teamId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "chatTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "badges",
      type = GraphQLString.type.list()
    )
    .build()
  )
}
