/*
 * Builds the compiled selection for the root field setPostViewed, which takes postId and returns a
 * nullable String with no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * postId is taken from the operation variable postId and is not fixed in the selection.
 */
public object SetPostViewedMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setPostViewed",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("postId", CompiledVariable("postId")).build())).build())
  }
}
