/*
 * Describes a GraphQL mutation with no variables that asks the server for one scalar,
 * biometricDiscoverableAuthChallenge, and hands Apollo what it needs to send and parse it. The
 * runtime takes the query text, identifier and name from the companion constants. It calls
 * serializeVariables, which writes nothing, and decodes the reply through adapter() into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PasskeyDiscoverableAuthChallengeMutation_ResponseAdapter
import com.dratebex.api.graphql.selections.PasskeyDiscoverableAuthChallengeMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PasskeyDiscoverableAuthChallengeMutation : com.apollographql.apollo3.api.Mutation<PasskeyDiscoverableAuthChallengeMutation.Data> {
    override fun adapter(): Adapter<Data> = PasskeyDiscoverableAuthChallengeMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The class has no properties, so any two instances are interchangeable and equality checks
     * only the exact runtime class. It is not a data class because Kotlin requires a data class to
     * have at least one constructor property.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == PasskeyDiscoverableAuthChallengeMutation::class.java

    /**
     * Kept consistent with equals: every instance returns the hash of the class itself.
     */
    override fun hashCode(): Int = PasskeyDiscoverableAuthChallengeMutation::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", Mutation.type,
    ).apply { selections(PasskeyDiscoverableAuthChallengeMutationSelections.__root) }.build()

    /**
     * The document declares no variables, so the writer is deliberately left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(
        val biometricDiscoverableAuthChallenge: String?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation PasskeyDiscoverableAuthChallenge { biometricDiscoverableAuthChallenge }"

        const val OPERATION_ID: String =
            "c92fd35d5de62eb85296badd124bb500cf6ccac39e31c4d8ab7d5783854fd300"

        const val OPERATION_NAME: String = "PasskeyDiscoverableAuthChallenge"
    }
}
