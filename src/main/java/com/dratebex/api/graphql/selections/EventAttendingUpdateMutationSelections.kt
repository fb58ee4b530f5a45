/*
 * Declares the eventAttending mutation field for Apollo. It returns a nullable String scalar with
 * no sub-selections and takes four arguments.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the eventAttending mutation.
 */
object EventAttendingUpdateMutationSelections {
  /**
   * The attending, eventId, repeatId and userId arguments are each bound to an operation variable
   * of the same name, so renaming a variable means updating this list.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("eventAttending", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("attending", CompiledVariable("attending")).build(),
          CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build(),
          CompiledArgument.Builder("repeatId", CompiledVariable("repeatId")).build(),
          CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
      ).toList()).build())
}
