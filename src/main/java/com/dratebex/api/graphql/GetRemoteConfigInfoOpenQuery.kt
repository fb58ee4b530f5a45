package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoOpenQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetRemoteConfigInfoOpenQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetRemoteConfigInfoOpenQuerySelections
import com.dratebex.api.graphql.type.Query

/**
 * featureId is non-null because the document declares it String!, so a value is always required.
 */
data class GetRemoteConfigInfoOpenQuery(
    val featureId: String) : S6.W_2<GetRemoteConfigInfoOpenQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "0a2d3fb0fa343a67204beee8029884c6d207ca586797314e4b877aba0bf93cd7"
        const val OPERATION_NAME: String = "GetRemoteConfigInfoOpen"
        /**
         * Selects only isOn with no fragment, so this Data carries far fewer fields than
         * GetRemoteConfigInfoQuery.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetRemoteConfigInfoOpen(${'$'}featureId: String!) { remoteConfigInfoOpen(featureId: ${'$'}featureId) { __typename isOn } }"
    }

    override fun adapter(): S6.b_2<GetRemoteConfigInfoOpenQuery.Data> =
            S6.l_2.c(GetRemoteConfigInfoOpenQuery_ResponseAdapter.Data, false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: W6.g_2,
            customScalarAdapters: S6.A_2): Unit {
        GetRemoteConfigInfoOpenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    fun rootField(): S6.r_2 {
        val builder = S6.r_2.a_2("data", Query.type)
        builder.c(GetRemoteConfigInfoOpenQuerySelections.__root)
        return builder.b()
    }

    /**
     * Null when the response has no remoteConfigInfoOpen; isOn may also be null on its own.
     */
    data class Data(
        val remoteConfigInfoOpen: RemoteConfigInfoOpen?) : S6.Q_2

    data class RemoteConfigInfoOpen(
        val __typename: String,
        val isOn: Boolean?)
}
