package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.InlineFragment
import graphqlcore.Selection
import graphqlcore.Variable
import graphqlcore.list
import graphqlcore.notNull
import com.dratebex.api.graphql.fragment.selections.EventSummaryOnlyFragmentSelections
import com.dratebex.api.graphql.type.Event
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Same arguments as GetEventsQuerySelections, including summaryOnly; only the fragment applied to
 * each Event differs.
 */
public object GetEventsSummaryOnlyQuerySelections {
  /**
   * Must precede __root, which reads it during object initialization. __typename lets the
   * fragment's Event condition be checked.
   */
  private val __events: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("Event", listOf("Event"))
    .selections(EventSummaryOnlyFragmentSelections.__root)
    .build()
  )

  public val __root: List<Selection> = listOf(
    Field.Builder("events", Event.type.list())
    .withArguments(
      Argument.Builder("endDate", Variable("endDate")).build(),
      Argument.Builder("includeDeactivatedUsers", Variable("includeDeactivatedUsers")).build(),
      Argument.Builder("page", Variable("page")).build(),
      Argument.Builder("perPage", Variable("perPage")).build(),
      Argument.Builder("startDate", Variable("startDate")).build(),
      Argument.Builder("summaryOnly", Variable("summaryOnly")).build(),
      Argument.Builder("teamIds", Variable("teamIds")).build()
    )
    .selections(__events)
    .build()
  )
}
