/*
 * Describes the postRemoveFromTimeline mutation as one nullable String field with two arguments,
 * postId and reasonCode. Each argument reads the operation variable of the same name, and nothing
 * is selected beneath the scalar result.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RemovePostMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("postRemoveFromTimeline", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("postId", CompiledVariable("postId")).build(),
        CompiledArgument.Builder("reasonCode", CompiledVariable("reasonCode")).build()
      ).toList()).build())
  }
}
