/*
 * Describes the GraphQL mutation that updates a video clip from a single required VideoClipInput,
 * using the same Apollo operation shape as its sibling mutations. The clip is written as the only
 * variable, the reply is read into Data, and the companion constants supply the id, document text
 * and name.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.UpdateVideoClipMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UpdateVideoClipMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.UpdateVideoClipMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.type.VideoClipInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class UpdateVideoClipMutation(
  val clip: VideoClipInput
) : com.apollographql.apollo3.api.Mutation<UpdateVideoClipMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateVideoClipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateVideoClipMutation_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root of the selection tree, named data and typed as Mutation, with the generated
   * selections attached.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(UpdateVideoClipMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val videoClipUpdate: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "03e575ed752e8d3df5184a508de548120daa0ad8ab12a15cfd45856ed5dd90c7"

    /**
     * The operation name in this text, updateVideoClip, matches OPERATION_NAME. The clip variable
     * is non-null here, matching the non-optional constructor property.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateVideoClip(\$clip: VideoClipInput!) { videoClipUpdate(clip: \$clip) }"

    const val OPERATION_NAME: String = "updateVideoClip"
  }
}
