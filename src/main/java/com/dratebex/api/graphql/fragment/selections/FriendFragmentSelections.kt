/*
 * Declares the selection set of a friend fragment. It covers nullable names, status and blocking
 * flags, and string badges. It also includes a profileImage field that is a list of Image objects
 * expanded through the shared Image selections, so loading it also initializes
 * ImageFragmentSelections.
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

object FriendFragmentSelections {
  /**
   * __typename is selected beside the Image fragment so each profile image can be matched to the
   * Image type condition before its fields are read.
   */
  private val __profileImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`.__root).build()
  )

  /**
   * Here profileImage is Image.type.list(), whereas FriendRequestFragmentSelections declares it as
   * a single Image, so code sharing models between the two must handle both shapes. This list
   * stays after __profileImage because object properties initialize in source order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("fullName", GraphQLString.type).build(),
    CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("isEventMember", GraphQLBoolean.type).build(),
    CompiledField.Builder("isBlocked", GraphQLBoolean.type).build(),
    CompiledField.Builder("createdBlock", GraphQLBoolean.type).build(),
    CompiledField.Builder("profileImage", Image.type.list()).selections(__profileImage).build(),
    CompiledField.Builder("badges", GraphQLString.type.list()).build(),
  )
}
