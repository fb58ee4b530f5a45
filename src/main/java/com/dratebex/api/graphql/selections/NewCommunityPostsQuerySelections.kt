/*
 * Compiled selection for a query that reads the single nullable Boolean field newCommunityPosts,
 * with no arguments.
 */
package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object NewCommunityPostsQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("newCommunityPosts", GraphQLBoolean.type).build()
  )
}
