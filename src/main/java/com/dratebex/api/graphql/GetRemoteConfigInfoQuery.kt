/*
 * Describes the GetRemoteConfigInfo GraphQL query for the Apollo Kotlin runtime, which fetches the
 * full remote config entry for one featureId. The operation id, name and text come from the
 * companion constants, featureId is written by the variables adapter, and the response adapter
 * builds Data. rootField gives the same selections as a compiled tree under Query. Unlike
 * GetRemoteConfigInfoOpenQuery, it selects through RemoteConfigInfoFragment, so the experiment
 * fields and value arrive together with isOn.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment
import com.dratebex.api.graphql.selections.GetRemoteConfigInfoQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

data class GetRemoteConfigInfoQuery(
    val featureId: String) : com.apollographql.apollo3.api.Query<GetRemoteConfigInfoQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "ea664b75bd9549ab0aad6d75e66c454aec0f18d321bfa97b18caaff73e4bc23f"
        const val OPERATION_NAME: String = "GetRemoteConfigInfo"
        /**
         * The document must carry the RemoteConfigInfoFragment definition after the query, because
         * the selection only spreads it.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetRemoteConfigInfo(${'$'}featureId: String!) { remoteConfigInfo(featureId: ${'$'}featureId) { __typename ...RemoteConfigInfoFragment } }  fragment RemoteConfigInfoFragment on RemoteConfigInfo { featureId isOn isInExperiment experimentVariationId experimentTrackingKey value }"
    }

    override fun adapter(): Adapter<GetRemoteConfigInfoQuery.Data> =
            GetRemoteConfigInfoQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit {
        // Writes featureId, which is always present since the constructor requires it.
        GetRemoteConfigInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", Query.type)
        builder.selections(GetRemoteConfigInfoQuerySelections.__root)
        return builder.build()
    }

    data class Data(
        val remoteConfigInfo: RemoteConfigInfo?) : com.apollographql.apollo3.api.Query.Data

    /**
     * The fragment's fields are reached through remoteConfigInfoFragment; __typename sits beside
     * it because the document asks for it.
     */
    data class RemoteConfigInfo(
        val __typename: String,
        val remoteConfigInfoFragment: RemoteConfigInfoFragment)
}
