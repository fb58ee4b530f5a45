/*
 * Describes the likesInPosts query, which takes a postIds variable and returns a nullable list of
 * Like objects.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Like
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

public object GetLikesInPostsQuerySelections {
  /**
   * Selects only the nullable postId string, with no __typename and no fragment, so each Like
   * element carries that single value.
   */
  private val __likesInPosts: List<CompiledSelection> = listOf(
    CompiledField.Builder("postId", GraphQLString.type).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("likesInPosts", Like.type.list())
    .arguments(listOf(CompiledArgument.Builder("postIds", CompiledVariable("postIds")).build()))
    .selections(__likesInPosts)
    .build()
  )
}
