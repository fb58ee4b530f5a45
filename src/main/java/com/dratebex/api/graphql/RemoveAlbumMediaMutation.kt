/*
 * Defines a GraphQL mutation that removes the given uploads from the album with the given id and
 * reads back one nullable string. Variables go out through the variables adapter, and the reply is
 * parsed into Data through the response adapter, with rootField describing the selection over the
 * Mutation type.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RemoveAlbumMediaMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RemoveAlbumMediaMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RemoveAlbumMediaMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The list is non-null here, matching [String]! in the document, although the document would also
 * accept null elements inside it.
 */
data class RemoveAlbumMediaMutation(
  val id: kotlin.String,
  val uploads: List<String>
) : com.apollographql.apollo3.api.Mutation<RemoveAlbumMediaMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      RemoveAlbumMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      RemoveAlbumMediaMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(RemoveAlbumMediaMutationSelections.__root)
    return builder.build()
  }

  /**
   * albumMediaRemove is a scalar field, so it has no nested type, and a null reply value stays
   * null.
   */
  data class Data(
    val albumMediaRemove: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_NAME: String = "RemoveAlbumMedia"

    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveAlbumMedia(${'$'}id: String!, ${'$'}uploads: [String]!) { albumMediaRemove(id: ${'$'}id, uploads: ${'$'}uploads) }"

    const val OPERATION_ID: String =
        "d97215b04028f03fdfa2d3b69b887dd2e54f1a5348119432ba6e8c2f5a679f2e"
  }
}
