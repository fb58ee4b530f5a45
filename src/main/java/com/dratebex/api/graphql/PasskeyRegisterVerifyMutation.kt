/*
 * Describes a GraphQL mutation that calls biometricRegisterVerify with two required strings,
 * credentialId and signedChallenge, and an optional nullable deviceName, returning a single scalar
 * in Data. Apollo serializes the instance through the generated variables adapter and parses the
 * reply with adapter(). Because it is a data class, equality also covers deviceName, so Absent and
 * Present(null) make different instances.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PasskeyRegisterVerifyMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.PasskeyRegisterVerifyMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.PasskeyRegisterVerifyMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PasskeyRegisterVerifyMutation(
    val credentialId: String,
    val signedChallenge: String,
    val deviceName: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<PasskeyRegisterVerifyMutation.Data> {
    override fun adapter(): Adapter<Data> = PasskeyRegisterVerifyMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", Mutation.type,
    ).apply { selections(PasskeyRegisterVerifyMutationSelections.__root) }.build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the generated adapter with this instance, which reads all three properties
        // including the Optional wrapper.
        PasskeyRegisterVerifyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val biometricRegisterVerify: String?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        /**
         * Only $deviceName lacks the "!" suffix, matching the nullable Optional property; the
         * escapes keep each $name literal in the Kotlin string.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation PasskeyRegisterVerify(\$credentialId: String!, \$signedChallenge: String!, \$deviceName: String) { biometricRegisterVerify(credentialId: \$credentialId, signedChallenge: \$signedChallenge, deviceName: \$deviceName) }"

        const val OPERATION_ID: String =
            "14394754b31b65b29d4ac55ca8a7b1f9f25ad29289e99fdcc01de49df37d69e6"

        const val OPERATION_NAME: String = "PasskeyRegisterVerify"
    }
}
