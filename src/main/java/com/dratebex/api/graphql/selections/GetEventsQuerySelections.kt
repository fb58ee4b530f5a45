/*
 * Builds the Apollo selection tree for the events query. __root holds one events field with seven
 * variable-bound arguments, and each returned element selects __typename plus the Event fragment's
 * fields from EventFragmentSelections.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetEventsQuerySelections {
  /**
   * Must stay above __root, because object properties initialize in declaration order. The
   * fragment's type condition and possible types are both Event, so its fields apply only when
   * __typename reads Event.
   */
  private val __events: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Event", listOf("Event"))
    .selections(EventFragmentSelections.__root)
    .build()
  )

  /**
   * Neither the list nor its items carry notNull, so both may be null. The arguments are kept in
   * alphabetical order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("events", Event.type.list())
    .arguments(listOf(CompiledArgument.Builder("endDate", CompiledVariable("endDate")).build(), CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(), CompiledArgument.Builder("page", CompiledVariable("page")).build(), CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(), CompiledArgument.Builder("startDate", CompiledVariable("startDate")).build(), CompiledArgument.Builder("summaryOnly", CompiledVariable("summaryOnly")).build(), CompiledArgument.Builder("teamIds", CompiledVariable("teamIds")).build()))
    .selections(__events)
    .build()
  )
}
