package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment
import com.dratebex.api.graphql.selections.GetRemoteConfigInfoQuerySelections
import com.dratebex.api.graphql.type.Query

/**
 * featureId must always be given because the document declares it String!.
 */
data class GetRemoteConfigInfoQuery(
    val featureId: String) : S6.W_2<GetRemoteConfigInfoQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "ea664b75bd9549ab0aad6d75e66c454aec0f18d321bfa97b18caaff73e4bc23f"
        const val OPERATION_NAME: String = "GetRemoteConfigInfo"
        /**
         * The fragment is defined inside the document because GraphQL rejects undefined spreads.
         * Its fields arrive through RemoteConfigInfoFragment, not directly on RemoteConfigInfo.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetRemoteConfigInfo(${'$'}featureId: String!) { remoteConfigInfo(featureId: ${'$'}featureId) { __typename ...RemoteConfigInfoFragment } }  fragment RemoteConfigInfoFragment on RemoteConfigInfo { featureId isOn isInExperiment experimentVariationId experimentTrackingKey value }"
    }

    override fun adapter(): S6.b_2<GetRemoteConfigInfoQuery.Data> =
            S6.l_2.c(GetRemoteConfigInfoQuery_ResponseAdapter.Data, false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: W6.g_2,
            customScalarAdapters: S6.A_2): Unit {
        GetRemoteConfigInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Builds a root field named "data" of Query.type carrying this operation's selections.
     */
    fun rootField(): S6.r_2 {
        val builder = S6.r_2.a_2("data", Query.type)
        builder.c(GetRemoteConfigInfoQuerySelections.__root)
        return builder.b()
    }

    /**
     * remoteConfigInfo is nullable, so callers must handle a missing result.
     */
    data class Data(
        val remoteConfigInfo: RemoteConfigInfo?) : S6.Q_2

    data class RemoteConfigInfo(
        val __typename: String,
        val remoteConfigInfoFragment: RemoteConfigInfoFragment)
}
