/*
 * Describes a GraphQL mutation that sends two required String variables, challengeId and
 * signedChallenge, as arguments to biometricDiscoverableAuthVerify and reads its scalar result
 * into Data. Being a data class, two instances with the same variable values are equal and hash
 * alike. Apollo takes the text and identity from the companion constants, writes the properties
 * through serializeVariables, and decodes the reply with adapter().
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PasskeyDiscoverableAuthVerifyMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.PasskeyDiscoverableAuthVerifyMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.PasskeyDiscoverableAuthVerifyMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PasskeyDiscoverableAuthVerifyMutation(
    val challengeId: String,
    val signedChallenge: String,
) : com.apollographql.apollo3.api.Mutation<PasskeyDiscoverableAuthVerifyMutation.Data> {
    override fun adapter(): Adapter<Data> = PasskeyDiscoverableAuthVerifyMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", Mutation.type,
    ).apply { selections(PasskeyDiscoverableAuthVerifyMutationSelections.__root) }.build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this instance itself to the generated variables adapter, so the values written
        // come straight from the two constructor properties.
        PasskeyDiscoverableAuthVerifyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The single result field is String?, so a null value in the response can be carried rather
     * than needing a placeholder.
     */
    data class Data(
        val biometricDiscoverableAuthVerify: String?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        /**
         * The dollar signs are escaped so Kotlin keeps $challengeId and $signedChallenge as
         * literal GraphQL variable references instead of treating them as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation PasskeyDiscoverableAuthVerify(\$challengeId: String!, \$signedChallenge: String!) { biometricDiscoverableAuthVerify(challengeId: \$challengeId, signedChallenge: \$signedChallenge) }"

        const val OPERATION_ID: String =
            "8dc93eeca25ab9220d4f9c9f247c72514482a81049c7b8ad91a494b8d3d34e36"

        const val OPERATION_NAME: String = "PasskeyDiscoverableAuthVerify"
    }
}
