package com.dratebex.api.graphql.fragment.selections

import util.AdapterUtils
import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image

/**
 * profileImage in this set is one Image object, not a list, so its reader expects a single value
 * or null.
 */
object FriendRequestFragmentSelections {
  private val __profileImage: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    AdapterUtils.fragmentSelection(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`, InlineFragment.InlineFragmentBuilder("Image", listOf("Image")))
  )

  /**
   * token and status arrive as plain strings, and no field here is non-null.
   */
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("firstName", GraphQLString.type).build(),
    Field2.FieldBuilder("lastName", GraphQLString.type).build(),
    Field2.FieldBuilder("status", GraphQLString.type).build(),
    Field2.FieldBuilder("token", GraphQLString.type).build(),
    Field2.FieldBuilder("createdById", GraphQLString.type).build(),
    Field2.FieldBuilder("profileImage", Image.type).selections(__profileImage).build(),
    Field2.FieldBuilder("badges", TypeWrapper.list(GraphQLString.type)).build(),
  )
}
