/*
 * Builds the same events selection tree as the full events query, with identical arguments
 * including summaryOnly. The difference is that each element pulls its fields from
 * EventSummaryOnlyFragmentSelections instead of the full Event fragment. __root nests __events,
 * which reuses that fragment's own tree.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.EventSummaryOnlyFragmentSelections
import com.dratebex.api.graphql.type.Event
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetEventsSummaryOnlyQuerySelections {
  /**
   * __typename is selected as non-null ahead of the fragment so the Event type condition can be
   * checked on each element. Keep this above __root for initialization order.
   */
  private val __events: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Event", listOf("Event"))
    .selections(EventSummaryOnlyFragmentSelections.__root)
    .build()
  )

  /**
   * Each argument takes its value from the operation variable of the same name when the query
   * runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("events", Event.type.list())
    .arguments(listOf(CompiledArgument.Builder("endDate", CompiledVariable("endDate")).build(), CompiledArgument.Builder("includeDeactivatedUsers", CompiledVariable("includeDeactivatedUsers")).build(), CompiledArgument.Builder("page", CompiledVariable("page")).build(), CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(), CompiledArgument.Builder("startDate", CompiledVariable("startDate")).build(), CompiledArgument.Builder("summaryOnly", CompiledVariable("summaryOnly")).build(), CompiledArgument.Builder("teamIds", CompiledVariable("teamIds")).build()))
    .selections(__events)
    .build()
  )
}
