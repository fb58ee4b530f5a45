/*
 * Declares the calendarAccessDelete mutation field for Apollo: a nullable String result with no
 * nested selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the calendarAccessDelete mutation.
 */
object DeleteCalendarAccessMutationSelections {
  /**
   * The only argument, id, is bound to the operation variable id rather than to a literal value.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("calendarAccessDelete", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).build())
}
