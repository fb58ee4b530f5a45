/*
 * Spells out the event query for Apollo as one nullable Event object looked up by a single
 * variable-bound id, with its fields taken from the shared Event fragment.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.EventFragmentSelections
import com.dratebex.api.graphql.type.Event
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetEventQuerySelections {
  /**
   * __typename is requested so the fragment's Event type condition can be checked.
   */
  private val __event: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Event", listOf("Event"))
    .selections(EventFragmentSelections.__root).build()
  )

  /**
   * id is read from the same-named query variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("event", Event.type)
    .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("id")).build()
    ))
    .selections(__event).build()
  )
}
