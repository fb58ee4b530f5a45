/*
 * Defines the root field postPin as one compiled field that returns a nullable String scalar and
 * has no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * isPinned and postId are in alphabetical order, and each is bound to the operation variable with
 * the identical name.
 */
public object SetPostPinMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "postPin",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("isPinned", CompiledVariable("isPinned")).build(),
        CompiledArgument.Builder("postId", CompiledVariable("postId")).build()
      ).toList()).build())
  }
}
