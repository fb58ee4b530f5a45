/*
 * Declares which fields a chat message search result asks for: eleven nullable string fields and a
 * `createdBy` object. The `createdBy` object's own fields come from the compact user selection,
 * applied through a `User` type condition.
 */
package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// @formatter:off
internal object ChatMessageSearchResultFragmentSelections {
  /**
   * The non-null `__typename` is what tells the response reader whether the `User` fragment
   * applies. The fragment reuses `CompactUserFragmentSelections.__root` rather than listing the
   * user fields again.
   */
  private val __createdBy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = CompactUserFragmentSelections.__root
    ).build()
  )

  /**
   * None of these fields is marked non-null, so any of them may come back null. `createdBy` is the
   * only entry with nested selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chatId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdById",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "deletedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "messageType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "modifiedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "chatTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teamName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teamId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdBy",
      type = User.type
    ).selections(
      selections = __createdBy
    ).build()
  )
}
