/*
 * Models the root field setTeamsSort as one compiled field with a single teamIds argument and a
 * nullable String result.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * teamIds is bound to the operation variable of the same name, and whatever value that variable
 * holds becomes the argument.
 */
public object SetTeamsSortMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setTeamsSort",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("teamIds", CompiledVariable("teamIds")).build())).build())
  }
}
