/*
 * Describes the eventUpdate mutation for Apollo. It returns a nullable Event whose fields come
 * from EventFragmentSelections through a private nested set, and it takes two arguments from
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
 * Selection set of the eventUpdate mutation.
 */
object EventUpdateMutationSelections {
  /**
   * __typename is non-null so the runtime can check the returned object against Event, the
   * fragment's single possible type, before reading the fragment's fields.
   */
  private val `__eventUpdate`: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Event",
      listOf("Event"))
      .selections(EventFragmentSelections.__root)
      .build(),
      )

  /**
   * As in the argument list built here, the event argument reads the variable eventInput, so the
   * operation must declare eventInput rather than event. The notify argument reads the variable
   * notify.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("eventUpdate", Event.type).arguments(
      arrayOf(
      CompiledArgument.Builder("event", CompiledVariable("eventInput")).build(),
          CompiledArgument.Builder("notify", CompiledVariable("notify")).build()
      ).toList()).selections(__eventUpdate).build())
}
