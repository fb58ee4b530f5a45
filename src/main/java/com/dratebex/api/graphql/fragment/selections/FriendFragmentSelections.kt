package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FriendFragmentSelections {
  /**
   * This profile image set follows the same shape as the others: a non-null __typename plus the
   * shared Image selections for the "Image" fragment.
   */
  private val __profileImage: List<Selection> = listOf(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("Image", listOf("Image")).selections(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`.__root).build()
  )

  /**
   * Here profileImage is a list of images, unlike the friend request set, where it is a single
   * Image. badges is a list of strings.
   */
  val __root: List<Selection> = listOf(
    Field2.Builder("id", GraphQLString.type).build(),
    Field2.Builder("firstName", GraphQLString.type).build(),
    Field2.Builder("lastName", GraphQLString.type).build(),
    Field2.Builder("fullName", GraphQLString.type).build(),
    Field2.Builder("isActive", GraphQLBoolean.type).build(),
    Field2.Builder("isEventMember", GraphQLBoolean.type).build(),
    Field2.Builder("isBlocked", GraphQLBoolean.type).build(),
    Field2.Builder("createdBlock", GraphQLBoolean.type).build(),
    Field2.Builder("profileImage", Image.type.list()).selections(__profileImage).build(),
    Field2.Builder("badges", GraphQLString.type.list()).build(),
  )
}
