/*
 * Describes a GraphQL mutation without variables that selects the scalar
 * biometricRegisterChallenge and exposes it to Apollo through the standard Mutation members.
 * Requests built from it carry the constant text, identifier and name, send no variables, and come
 * back as Data parsed by adapter().
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PasskeyRegisterChallengeMutation_ResponseAdapter
import com.dratebex.api.graphql.selections.PasskeyRegisterChallengeMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PasskeyRegisterChallengeMutation : com.apollographql.apollo3.api.Mutation<PasskeyRegisterChallengeMutation.Data> {
    override fun adapter(): Adapter<Data> = PasskeyRegisterChallengeMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * All instances are equal because there is no state to compare. A plain class with
     * hand-written equals is used since a data class needs at least one property.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == PasskeyRegisterChallengeMutation::class.java

    override fun hashCode(): Int = PasskeyRegisterChallengeMutation::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Builds a root field named "data" of the schema's Mutation type carrying the generated
     * selections, so the selection tree mirrors what OPERATION_DOCUMENT asks for.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", Mutation.type,
    ).apply { selections(PasskeyRegisterChallengeMutationSelections.__root) }.build()

    /**
     * Nothing to write: the operation text declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(
        val biometricRegisterChallenge: String?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation PasskeyRegisterChallenge { biometricRegisterChallenge }"

        const val OPERATION_ID: String =
            "9ab16d96bc836283171566a3efd22b96315ceab265d6bfcfa9db064aef92509c"

        const val OPERATION_NAME: String = "PasskeyRegisterChallenge"
    }
}
