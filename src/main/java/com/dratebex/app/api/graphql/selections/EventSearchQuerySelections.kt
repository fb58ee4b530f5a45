package com.dratebex.app.api.graphql.selections

import graphqlapi.Argument
import graphqlapi.Field2
import graphqlapi.InlineFragment
import graphqlapi.Selection
import graphqlapi.TypeWrapper
import graphqlapi.Variable
import com.dratebex.app.api.graphql.fragment.selections.EventSearchResultFragmentSelections
import com.dratebex.app.api.graphql.type.Event
import com.dratebex.app.api.graphql.type.GraphQLString

/**
 * Selection tree for the eventSearch field, whose declared result type is Event.
 */
object EventSearchQuerySelections {
    /**
     * __typename lets the response be checked against the Event type condition before the fragment
     * fields are read.
     */
    private val __eventSearch: List<Selection> = listOf(Field2.Builder(
        "__typename",
        TypeWrapper.notNull(GraphQLString.type)
    ).build(),
    InlineFragment.Builder(
        "Event",
        listOf("Event")
    ).selections(EventSearchResultFragmentSelections.__root).build())

    /**
     * The result may be null. The perPage, searchString and startEventId arguments come from
     * variables of the same names.
     */
    val __root: List<Selection> = listOf(Field2.Builder(
        "eventSearch",
        TypeWrapper.nullable(Event.type)
    ).arguments(listOf(Argument.ArgumentBuilder(
        "perPage",
        Variable("perPage")
    ).build(),
    Argument.ArgumentBuilder(
        "searchString",
        Variable("searchString")
    ).build(),
    Argument.ArgumentBuilder(
        "startEventId",
        Variable("startEventId")
    ).build())).selections(__eventSearch).build())
}
