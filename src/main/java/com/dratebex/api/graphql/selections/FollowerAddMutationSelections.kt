/*
 * Declares the followerAdd mutation field for Apollo: a nullable String result with no nested
 * selections, requested with three arguments.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the followerAdd mutation.
 */
object FollowerAddMutationSelections {
  /**
   * The adminRole, communityId and userId arguments are each bound to the operation variable with
   * the same name, not to fixed values.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("followerAdd", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("adminRole", CompiledVariable("adminRole")).build(),
          CompiledArgument.Builder("communityId", CompiledVariable("communityId")).build(),
          CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
      ).toList()).build())
}
