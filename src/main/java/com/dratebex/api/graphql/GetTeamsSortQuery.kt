/*
 * Describes the GetTeamsSort query, which takes no variables. Its answer, teamsSort, is a nullable
 * list of nullable strings, read by GetTeamsSortQuery_ResponseAdapter.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetTeamsSortQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.GetTeamsSortQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetTeamsSortQuery : com.apollographql.apollo3.api.Query<GetTeamsSortQuery.Data> {
    /**
     * teamsSort is null when the response lacks it, and its entries may be null as well.
     */
    data class Data(
        val teamsSort: List<String?>?
    ) : com.apollographql.apollo3.api.Query.Data

    companion object {
        const val OPERATION_ID: String = "89d51ed6c182b8f5df9e03783cd901c7b4e1cf42d2312a922e209ea26cca0d4e"

        val OPERATION_DOCUMENT: String
            get() = "query GetTeamsSort { teamsSort }"

        const val OPERATION_NAME: String = "GetTeamsSort"
    }

    /**
     * With no fields, every instance equals every other, and hashCode uses the class, so equal
     * instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Read unbuffered, since the Data adapter never rewinds.
     */
    override fun adapter(): Adapter<Data> = GetTeamsSortQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetTeamsSortQuerySelections.__root)
        .build()

    /**
     * Writes nothing because the query has no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
}
