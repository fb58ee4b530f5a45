/*
 * Holds the compiled selection for the root field chatViewed, which takes a single token argument
 * and returns a nullable String with no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * The token argument reads the operation variable named token, resolved from the variables the
 * operation runs with.
 */
public object SetChatViewedMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "chatViewed",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("token", CompiledVariable("token")).build())).build())
  }
}
