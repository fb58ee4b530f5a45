/*
 * Builds the compiled selection for the root field chatRename, which returns a nullable String
 * scalar, so it carries arguments but no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Each argument is bound to the operation variable of the same name, so running with chatId "42"
 * resolves the chatId argument to "42".
 */
public object SetChatRenameMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "chatRename",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("chatId", CompiledVariable("chatId")).build(),
        CompiledArgument.Builder("chatTitle", CompiledVariable("chatTitle")).build()
      ).toList()).build())
  }
}
