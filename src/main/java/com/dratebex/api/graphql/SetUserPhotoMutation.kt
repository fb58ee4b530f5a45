/*
 * Describes the SetUserPhoto GraphQL mutation, which takes an upload id and an optional image type
 * and returns the nullable string field userSetPhoto. The Apollo runtime reads the document, id
 * and name from the companion constants, writes variables through serializeVariables and decodes
 * the reply into Data with the adapter from adapter().
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetUserPhotoMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserPhotoMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserPhotoMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * SetUserPhotoMutation is used to set a photo on a user account.
 */
data class SetUserPhotoMutation(
  val uploadId: String,
  val imageType: Optional<Int?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserPhotoMutation.Data> {
  /**
   * Holds the decoded reply; userSetPhoto is nullable, so a null field in the response maps to
   * null here.
   */
  data class Data(
    val userSetPhoto: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  override fun adapter(): Adapter<Data> = SetUserPhotoMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      "data",
      Mutation.type
    )
    builder.selections(SetUserPhotoMutationSelections.__root)
    return builder.build()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The generated variables adapter writes uploadId and imageType from this instance; imageType
    // defaults to Optional.Absent, which Apollo keeps distinct from Optional.Present(null).
    SetUserPhotoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "fcfcaba4c9db99cf00724b2b96554196ebf09998b3145e26928e7cc3426dd283"

    const val OPERATION_NAME: String = "SetUserPhoto"

    /**
     * A raw string cannot escape a dollar sign, so each ${'$'} inserts a literal $, giving
     * $uploadId and $imageType in the sent text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation SetUserPhoto(${'$'}uploadId: String!, ${'$'}imageType: Int) { userSetPhoto(uploadId: ${'$'}uploadId, imageType: ${'$'}imageType) }"""
  }
}
