package com.dratebex.api.graphql.fragment.selections

import util.AdapterUtils
import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image

object FriendFragmentSelections {
  /**
   * This profile image set follows the same shape as the others: a non-null __typename plus the
   * shared Image selections for the "Image" fragment.
   */
  private val __profileImage: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    AdapterUtils.fragmentSelection(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`, InlineFragment.InlineFragmentBuilder("Image", listOf("Image")))
  )

  /**
   * Here profileImage is a list of images, unlike the friend request set, where it is a single
   * Image. badges is a list of strings.
   */
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("firstName", GraphQLString.type).build(),
    Field2.FieldBuilder("lastName", GraphQLString.type).build(),
    Field2.FieldBuilder("fullName", GraphQLString.type).build(),
    Field2.FieldBuilder("isActive", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isEventMember", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isBlocked", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("createdBlock", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("profileImage", TypeWrapper.list(Image.type)).selections(__profileImage).build(),
    Field2.FieldBuilder("badges", TypeWrapper.list(GraphQLString.type)).build(),
  )
}
