/*
 * Describes the GetRemoteConfigInfoOpen GraphQL query for the Apollo Kotlin runtime, which reads
 * one flag, isOn, for a given featureId. The runtime takes the operation id, name and text from
 * the companion constants and writes featureId through the variables adapter. It parses the
 * response into Data with the response adapter and uses rootField as the compiled selection tree
 * under Query.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoOpenQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoOpenQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetRemoteConfigInfoOpenQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

/**
 * featureId is a plain non-null String rather than an Optional because the document declares it as
 * String!, so it is always sent.
 */
data class GetRemoteConfigInfoOpenQuery(
    val featureId: String) : com.apollographql.apollo3.api.Query<GetRemoteConfigInfoOpenQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "0a2d3fb0fa343a67204beee8029884c6d207ca586797314e4b877aba0bf93cd7"
        const val OPERATION_NAME: String = "GetRemoteConfigInfoOpen"
        val OPERATION_DOCUMENT: String
            get() =
                "query GetRemoteConfigInfoOpen(${'$'}featureId: String!) { remoteConfigInfoOpen(featureId: ${'$'}featureId) { __typename isOn } }"
    }

    override fun adapter(): Adapter<GetRemoteConfigInfoOpenQuery.Data> =
            GetRemoteConfigInfoOpenQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit {
        GetRemoteConfigInfoOpenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", Query.type)
        builder.selections(GetRemoteConfigInfoOpenQuerySelections.__root)
        return builder.build()
    }

    data class Data(
        val remoteConfigInfoOpen: RemoteConfigInfoOpen?) : com.apollographql.apollo3.api.Query.Data

    /**
     * isOn is nullable, so a null from the server stays distinct from false.
     */
    data class RemoteConfigInfoOpen(
        val __typename: String,
        val isOn: Boolean?)
}
