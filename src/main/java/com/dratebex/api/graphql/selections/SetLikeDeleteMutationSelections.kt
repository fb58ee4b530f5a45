/*
 * Defines the root field setLikeDelete as one compiled field that takes postId and returns a
 * nullable String, so no sub-selections are attached.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * postId is bound to the operation variable of the same name rather than to a literal value.
 */
public object SetLikeDeleteMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setLikeDelete",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("postId", CompiledVariable("postId")).build())).build())
  }
}
