/*
 * Describes the DeleteAlbum GraphQL mutation for the Apollo client. It takes one required album id
 * and returns the albumDelete result as a nullable string in Data. The interface methods return
 * the companion constants or delegate to the generated variables and response adapters, and
 * rootField() pairs the Mutation type with the generated selections.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.DeleteAlbumMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteAlbumMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteAlbumMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteAlbumMutation(
  val id: String,
) : com.apollographql.apollo3.api.Mutation<DeleteAlbumMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DeleteAlbumMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      DeleteAlbumMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(DeleteAlbumMutationSelections.__root)
    return builder.build()
  }

  /**
   * albumDelete has no sub-selection, so the reply is a single scalar that may be null.
   */
  data class Data(
    val albumDelete: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "cddd923ddcbd9864e0df66361b29532dbd38cb41c7a40e2484bfc47c77491e92"

    const val OPERATION_NAME: String = "DeleteAlbum"

    /**
     * Splitting $ from id keeps Kotlin from reading $id as a template. The variable is declared
     * String!, which is why the constructor requires it.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteAlbum($"+"id: String!) { albumDelete(id: $"+"id) }"
  }
}
