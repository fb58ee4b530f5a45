/*
 * Builds the compiled selection for the root field notificationViewed, which has a single id
 * argument and a nullable String result, hence no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * The id argument is resolved from the operation variable id, not from a fixed value.
 */
public object SetNotificationViewedMutationSelections {
  // Root mutation field together with its argument
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "notificationViewed",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).build())
  }
}
