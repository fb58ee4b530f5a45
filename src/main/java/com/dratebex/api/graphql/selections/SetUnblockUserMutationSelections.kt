/*
 * Holds the compiled selection for the root field unblockUser, which takes targetId and returns a
 * nullable String with no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * targetId reads the operation variable of the same name rather than a literal.
 */
public object SetUnblockUserMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "unblockUser",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("targetId", CompiledVariable("targetId")).build())).build())
  }
}
