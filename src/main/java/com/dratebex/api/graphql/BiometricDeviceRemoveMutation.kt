/*
 * Describes the BiometricDeviceRemove mutation, which sends one required credentialId and reads
 * back a nullable string result. Apollo uses name and id or document to build the request,
 * serializeVariables to write credentialId, rootField to describe the selected field, and adapter
 * to parse the reply into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.BiometricDeviceRemoveMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.BiometricDeviceRemoveMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.BiometricDeviceRemoveMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class BiometricDeviceRemoveMutation(
  val credentialId: String,
) : com.apollographql.apollo3.api.Mutation<BiometricDeviceRemoveMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = BiometricDeviceRemoveMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance, so credentialId is the only variable written, and its non-null type
    // satisfies String! in the document.
    BiometricDeviceRemoveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).apply {
        selections(
          BiometricDeviceRemoveMutationSelections.__root
        )
      }.build()

  /**
   * A null biometricDeviceRemove is a valid response, so callers must check it before use.
   */
  data class Data(
    val biometricDeviceRemove: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "54658cdd2a51cd5d611c71e63ecbfc1a7f23c6bf1d8eb954b8f056f25e3fa798"

    const val OPERATION_NAME: String = "BiometricDeviceRemove"

    /**
     * The document selects one scalar field, so no nested response types are needed.
     */
    val OPERATION_DOCUMENT: String = "mutation BiometricDeviceRemove(${'$'}credentialId: String!) { biometricDeviceRemove(credentialId: ${'$'}credentialId) }"
  }
}
