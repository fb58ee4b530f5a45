/*
 * Holds the compiled selection for the root field pollVote, which returns a nullable String and
 * carries arguments but no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * choiceId and postId are in alphabetical order, and each comes from the operation variable of the
 * same name.
 */
public object SetPollVoteMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "pollVote",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("choiceId", CompiledVariable("choiceId")).build(),
        CompiledArgument.Builder("postId", CompiledVariable("postId")).build()
      ).toList()).build())
  }
}
