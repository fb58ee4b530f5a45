/*
 * Describes a GraphQL query that takes no variables and asks for every sport with its sport types.
 * The runtime sends the text from document() under name() and id() and writes no variables. It
 * parses the reply through adapter() into Data, and uses rootField() as the selection tree for
 * that result. Each Sport pairs the returned __typename with the fields parsed into SportFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetSportsQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.SportFragment
import com.dratebex.api.graphql.selections.GetSportsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetSportsQuery : com.apollographql.apollo3.api.Query<GetSportsQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "95880b35ea9f2c3b7e1250e2f6fc2cf5b5b6c7feb261c47516281be0eb48efaa"
        const val OPERATION_NAME: String = "GetSports"
        /**
         * Holds the query plus both fragments it reaches: SportFragment and the SportTypeFragment
         * that it spreads. This keeps the text complete on its own.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetSports { sports { __typename ...SportFragment } }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }"
    }

    data class Sport(
        val __typename: String,
        val sportFragment: SportFragment,
    )

    /**
     * Both the list and its entries are nullable, so callers must handle a missing list as well as
     * null sports inside it.
     */
    data class Data(
        val sports: List<Sport?>?,
    ) : com.apollographql.apollo3.api.Query.Data

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun id() = OPERATION_ID

    // This operation has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun adapter(): Adapter<Data> = GetSportsQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
            .selections(GetSportsQuerySelections.__root)
            .build()

    /**
     * With no properties to compare, any two instances are equal, and hashCode uses only the class
     * so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()
}
