/*
 * Compiled selection for the log-event mutation: logEvent takes event and logMessage from
 * operation variables of the same names.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object LogEventMutationSelections {
  /**
   * The result is a nullable String scalar, so the field has no sub-selections.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("logEvent", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("event", CompiledVariable("event")).build(),
      CompiledArgument.Builder("logMessage", CompiledVariable("logMessage")).build()
      ).toList()).build())
}
