/*
 * Defines a GraphQL mutation that renames the album with the given id to albumName and reads back
 * a nullable string. The object supplies its id, document and name, writes both variables through
 * the variables adapter, and reads the reply into Data through the response adapter.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RenameAlbumMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RenameAlbumMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RenameAlbumMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both variables are non-null Strings, matching String! for each in the document, so a caller
 * cannot pass null as the new name.
 */
data class RenameAlbumMutation(
  val id: kotlin.String,
  val albumName: String
) : com.apollographql.apollo3.api.Mutation<RenameAlbumMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      RenameAlbumMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = RenameAlbumMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(RenameAlbumMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val albumRename: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_NAME: String = "RenameAlbum"

    val OPERATION_DOCUMENT: String
      get() = "mutation RenameAlbum(${'$'}id: String!, ${'$'}albumName: String!) { albumRename(id: ${'$'}id, albumName: ${'$'}albumName) }"

    /**
     * Returned by id(). It is fixed in source, so editing OPERATION_DOCUMENT does not change it.
     */
    const val OPERATION_ID: String =
        "59be22c574a84a8b653a0902dc4578730086929b4b898d830c8b57b7a9babc49"
  }
}
