package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object LogEventMutationSelections {
  /**
   * Scalar result: no sub-selection or __typename is requested; both arguments bind same-named
   * variables.
   */
  public val __root: List<Selection> = listOf(Field.Builder("logEvent", GraphQLString.type).arguments(arrayOf(
      Argument.Builder("event", Variable("event")).build(),
      Argument.Builder("logMessage", Variable("logMessage")).build()
      ).toList()).build())
}
