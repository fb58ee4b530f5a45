/*
 * Describes the SetVideoViewed GraphQL mutation, which reports how much of an upload's video was
 * watched. An instance carries the variables, and serializeVariables passes it to the variables
 * adapter to write them as JSON. adapter() reads the response's data object into Data, and
 * rootField ties that result to the Mutation type and its selections. Every override returns a
 * fixed value from the companion object or one adapter call, so none depends on call order or
 * shared state.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.SetVideoViewedMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetVideoViewedMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetVideoViewedMutationSelections

data class SetVideoViewedMutation(
  val uploadId: String,
  val postId: Optional<String?> = Optional.Absent,
  val duration: Double,
  val currentTime: Double,
  val percentViewed: Optional<Int?> = Optional.Absent,
) : Mutation<SetVideoViewedMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * setVideoViewed is selected as a bare scalar, so the result is one nullable String with no
   * nested type.
   */
  data class Data(
    val setVideoViewed: String?,
  ) : Mutation.Data

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetVideoViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<SetVideoViewedMutation.Data> =
      SetVideoViewedMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", type = com.dratebex.api.graphql.type.Mutation.type)
      .selections(SetVideoViewedMutationSelections.__root)
      .build();

  companion object {
    const val OPERATION_ID: String = "fe4f59d8dad02d546a43a8fbd890d92b2fefdf26bffdd69fd8fdda7a6c94e4f6";

    /**
     * ${'$'} puts a literal dollar sign in the string so the GraphQL variable names are not read
     * as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation SetVideoViewed(${'$'}uploadId: String!, ${'$'}postId: String, ${'$'}duration: Float!, ${'$'}currentTime: Float!, ${'$'}percentViewed: Int) { setVideoViewed(uploadId: ${'$'}uploadId, postId: ${'$'}postId, duration: ${'$'}duration, currentTime: ${'$'}currentTime, percentViewed: ${'$'}percentViewed) }""";

    const val OPERATION_NAME: String = "SetVideoViewed";
  }
}
