/*
 * Describes the eventCreate mutation for Apollo. It returns a nullable Event whose fields come
 * from EventFragmentSelections, reached through a private nested set. It takes two arguments from
 * operation variables.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import com.dratebex.api.graphql.fragment.selections.EventFragmentSelections
import com.dratebex.api.graphql.type.Event
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the eventCreate mutation.
 */
object EventCreateMutationSelections {
  /**
   * __typename is requested as non-null so the runtime can confirm that the object is an Event,
   * the fragment's only possible type, before applying the fragment's selections.
   */
  private val `__eventCreate`: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Event",
      listOf("Event"))
      .selections(EventFragmentSelections.__root)
      .build(),
      )

  /**
   * The argument named event is bound to the variable eventInput, not to a variable called event.
   * The operation must therefore declare eventInput, while notify keeps matching names.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("eventCreate", Event.type).arguments(
      arrayOf(
      CompiledArgument.Builder("event", CompiledVariable("eventInput")).build(),
          CompiledArgument.Builder("notify", CompiledVariable("notify")).build()
      ).toList()).selections(__eventCreate).build())
}
