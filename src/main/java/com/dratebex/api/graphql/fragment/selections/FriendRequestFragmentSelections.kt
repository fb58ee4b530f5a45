/*
 * Declares the selection set of a friend request fragment. It covers a nullable id, names, status,
 * token and creator id, plus string badges. It also selects one profileImage object resolved
 * through the shared Image selections.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FriendRequestFragmentSelections {
  /**
   * Same __typename plus Image fragment pair as the friend selections use, applied here to a
   * single object.
   */
  private val __profileImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`.__root).build()
  )

  /**
   * Unlike the friend selections, profileImage here expects one Image rather than a list. __root
   * must stay after __profileImage, because properties initialize in source order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("status", GraphQLString.type).build(),
    CompiledField.Builder("token", GraphQLString.type).build(),
    CompiledField.Builder("createdById", GraphQLString.type).build(),
    CompiledField.Builder("profileImage", Image.type).selections(__profileImage).build(),
    CompiledField.Builder("badges", GraphQLString.type.list()).build(),
  )
}
