/*
 * Compiled selection for the plan opt-in mutation: planOptIn takes optIn and planName from
 * operation variables of the same names.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object PlanOptInMutationSelections {
  /**
   * The result is a nullable String scalar, so no sub-selection list is attached.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("planOptIn", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("optIn", CompiledVariable("optIn")).build(),
      CompiledArgument.Builder("planName", CompiledVariable("planName")).build()
      ).toList()).build())
}
