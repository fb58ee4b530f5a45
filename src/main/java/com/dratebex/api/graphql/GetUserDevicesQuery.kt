/*
 * Defines a variable-free GraphQL query that fetches the userDevices list and maps each entry to a
 * UserDeviceFragment. As in the other queries, adapter() parses the reply into Data and
 * rootField() gives the matching selection tree. Equality is by class alone.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.GetUserDevicesQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.UserDeviceFragment
import com.dratebex.api.graphql.selections.GetUserDevicesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetUserDevicesQuery(
) : com.apollographql.apollo3.api.Query<GetUserDevicesQuery.Data> {
    /**
     * Every instance equals every other, since the query carries no state.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetUserDevicesQuery::class

    override fun hashCode(): Int = GetUserDevicesQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * There is nothing to write, because the query takes no arguments.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = GetUserDevicesQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", Query.type).selections(GetUserDevicesQuerySelections.__root)
        return builder.build()
    }

    data class Data(
        val userDevices: List<UserDevice?>?
    ) : com.apollographql.apollo3.api.Query.Data

    data class UserDevice(
        val __typename: String,
        val userDeviceFragment: UserDeviceFragment
    )

    companion object {
        const val OPERATION_ID: String = "5e25920c30495aff0a41ec551378be12bf27d64d33f14b3b4b76d9f233e36268"

        val OPERATION_DOCUMENT: String
            get() = "query GetUserDevices { userDevices { __typename ...UserDeviceFragment } } " +
                    " fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }"

        const val OPERATION_NAME: String = "GetUserDevices"
    }
}
