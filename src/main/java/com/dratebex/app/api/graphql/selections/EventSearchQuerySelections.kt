/*
 * Describes, as Apollo compiled selections, an event search: one list-typed eventSearch field with
 * perPage, searchString and startEventId bound to operation variables, whose items select a
 * non-null __typename and, for the Event type, the event search result fragment's fields.
 */
package com.dratebex.app.api.graphql.selections

import com.apollographql.apollo3.api.list
import com.dratebex.app.api.graphql.fragment.selections.EventSearchResultFragmentSelections
import com.dratebex.app.api.graphql.type.Event
import com.dratebex.app.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object EventSearchQuerySelections {
    /**
     * Must stay above __root, since object properties initialize in declaration order and __root
     * reads this list.
     */
    private val __eventSearch: List<CompiledSelection> = listOf(CompiledField.Builder(
        "__typename",
        GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        "Event",
        listOf("Event")
    ).selections(EventSearchResultFragmentSelections.__root).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        "eventSearch",
        Event.type.list()
    ).arguments(listOf(CompiledArgument.Builder(
        "perPage",
        CompiledVariable("perPage")
    ).build(),
    CompiledArgument.Builder(
        "searchString",
        CompiledVariable("searchString")
    ).build(),
    CompiledArgument.Builder(
        "startEventId",
        CompiledVariable("startEventId")
    ).build())).selections(__eventSearch).build())
}
