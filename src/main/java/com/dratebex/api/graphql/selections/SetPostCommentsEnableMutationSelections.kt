/*
 * Encodes the root field postCommentsEnable as one compiled field whose nullable String result
 * leaves nothing to select beneath it.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * enabled and postId are listed alphabetically, and each is resolved from the operation variable
 * of the same name rather than from a literal.
 */
public object SetPostCommentsEnableMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "postCommentsEnable",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("enabled", CompiledVariable("enabled")).build(),
        CompiledArgument.Builder("postId", CompiledVariable("postId")).build()
      ).toList()).build())
  }
}
