package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.EventSummaryOnlyFragmentSelections
import com.dratebex.api.graphql.type.Event
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Same arguments as GetEventsQuerySelections, including summaryOnly; only the fragment applied to
 * each Event differs.
 */
public object GetEventsSummaryOnlyQuerySelections {
  /**
   * Must precede __root, which reads it during object initialization. __typename lets the
   * fragment's Event condition be checked.
   */
  private val __events: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Event", listOf("Event"))
    .selections(EventSummaryOnlyFragmentSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("events", Event.type.list())
    .arguments(listOf(CompiledArgument.Builder("endDate", Variable("endDate")).build(), CompiledArgument.Builder("includeDeactivatedUsers", Variable("includeDeactivatedUsers")).build(), CompiledArgument.Builder("page", Variable("page")).build(), CompiledArgument.Builder("perPage", Variable("perPage")).build(), CompiledArgument.Builder("startDate", Variable("startDate")).build(), CompiledArgument.Builder("summaryOnly", Variable("summaryOnly")).build(), CompiledArgument.Builder("teamIds", Variable("teamIds")).build()))
    .selections(__events)
    .build()
  )
}
