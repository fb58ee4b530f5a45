/*
 * Describes the mutation behind this object as the root field calendarAccessUpdate, which differs
 * from the object's name. Its single argument, update, is taken from the same-named operation
 * variable, and the field returns a nullable String.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object UpdateCalendarAccessMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("calendarAccessUpdate", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("update", CompiledVariable("update")).build())).build())
  }
}
