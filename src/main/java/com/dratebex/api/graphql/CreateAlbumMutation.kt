/*
 * Wraps the CreateAlbum GraphQL mutation for the Apollo Kotlin runtime. The constructor properties
 * are the operation's variables, serializeVariables passes them to a variables adapter, and
 * adapter() parses the response into Data. The runtime uses id(), name() and document() to build
 * the request, and rootField() supplies the selection tree under the root mutation type. albumName
 * and albumType are required, and each other variable defaults to Optional.Absent.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.CreateAlbumMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreateAlbumMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CreateAlbumMutationSelections

/**
 * GraphQL mutation that creates an album and returns the result of `albumCreate`.
 */
data class CreateAlbumMutation(
  val albumName: String,
  val albumType: String,
  val teamId: Optional<String?> = Optional.Absent,
  val isProfileAlbum: Optional<Boolean?> = Optional.Absent,
  val isPrivateAlbum: Optional<Boolean?> = Optional.Absent,
  val uploads: Optional<List<String?>?> = Optional.Absent,
) : Mutation<CreateAlbumMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's properties as the request's variables. Optional.Absent is distinct
    // from Optional.Present(null), so a caller can leave a variable out instead of sending an
    // explicit null.
    CreateAlbumMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing false has the object adapter read Data straight from the response stream without
   * buffering it first.
   */
  override fun adapter(): Adapter<Data> = CreateAlbumMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.Companion.type)
      .selections(CreateAlbumMutationSelections.__root)
      .build()

  data class Data(
    val albumCreate: String?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "8e108f502a35e2c44717d19d4b11cbf98e70e3cc9b20a71914fcd10828dbe907"

    const val OPERATION_NAME: String = "CreateAlbum"

    /**
     * Each ${'$'} yields a literal dollar sign, which keeps Kotlin from treating $albumName and
     * the other variables as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateAlbum(${'$'}albumName: String!, ${'$'}albumType: String!, ${'$'}teamId: String, ${'$'}isProfileAlbum: Boolean, ${'$'}isPrivateAlbum: Boolean, ${'$'}uploads: [String]) { albumCreate(albumName: ${'$'}albumName, albumType: ${'$'}albumType, teamId: ${'$'}teamId, isProfileAlbum: ${'$'}isProfileAlbum, isPrivateAlbum: ${'$'}isPrivateAlbum, uploads: ${'$'}uploads) }"
  }
}
