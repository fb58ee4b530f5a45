/*
 * Describes one GraphQL query that searches events by text, with an optional page size and an
 * optional starting event id for paging. Apollo takes the id, document and name from the companion
 * constants and writes the variables through the variables adapter. It then parses the reply into
 * Data, a nullable list whose entries hold a typename plus the EventSearchResultFragment fields.
 */
package com.dratebex.app.api.graphql

import com.dratebex.app.api.graphql.adapter.EventSearchQuery_ResponseAdapter
import com.dratebex.app.api.graphql.adapter.EventSearchQuery_VariablesAdapter
import com.dratebex.app.api.graphql.fragment.EventSearchResultFragment
import com.dratebex.app.api.graphql.selections.EventSearchQuerySelections
import com.dratebex.app.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class EventSearchQuery(
    val searchString: String,
    val perPage: Optional<Int?> = Optional.Absent,
    val startEventId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<EventSearchQuery.Data> {
    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EventSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = EventSearchQuery_ResponseAdapter.Data.obj(false)

    /**
     * Gives Apollo the shape of the query as compiled objects: a root field named data, of the
     * Query type, whose selections come from the generated selection tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(EventSearchQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String = "bfc095191b28712628e7b2293c1722c6942bb13f730c4bae6c1cbe26f0a6410c"

        val OPERATION_DOCUMENT: String
            get() = "query EventSearch(\$searchString: String!, \$perPage: Int, \$startEventId: String) { eventSearch(searchString: \$searchString, perPage: \$perPage, startEventId: \$startEventId) { __typename ...EventSearchResultFragment } }  fragment EventSearchResultFragment on Event { id type timezone timezoneName allDay color isEditable startDate endDate title }"

        const val OPERATION_NAME: String = "EventSearch"
    }

    data class Data(
        val eventSearch: List<EventSearch?>?
    ) : com.apollographql.apollo3.api.Query.Data

    data class EventSearch(
        val __typename: String,
        val eventSearchResultFragment: EventSearchResultFragment
    )
}
