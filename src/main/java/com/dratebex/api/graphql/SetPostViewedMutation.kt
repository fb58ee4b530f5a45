/*
 * Describes the SetPostViewed GraphQL mutation, which sends one required postId to the
 * setPostViewed field. The Apollo client reads the id, document text and name from the companion
 * constants and writes postId through SetPostViewedMutation_VariablesAdapter. It then decodes the
 * reply with the response adapter into Data, which holds the field's nullable string result.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetPostViewedMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetPostViewedMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetPostViewedMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SetPostViewedMutation(
  val postId: String,
) : com.apollographql.apollo3.api.Mutation<SetPostViewedMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetPostViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      SetPostViewedMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetPostViewedMutationSelections.__root)
    return builder.build()
  }

  /**
   * The constants are shared by every instance and only postId varies, so two instances built with
   * the same postId are equal as data classes.
   */
  companion object {
    const val OPERATION_ID: String =
        "fa590dbb488d32036d5e838f802f61c8ea8ec72ed9c14a91d49450326a61f552"

    /**
     * The GraphQL document of this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetPostViewed(${'$'}postId: String!) { setPostViewed(postId: ${'$'}postId) }"

    const val OPERATION_NAME: String = "SetPostViewed"
  }

  data class Data(
    val setPostViewed: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    /**
     * A null field value prints as Data(setPostViewed=null).
     */
    override fun toString(): String = "Data(setPostViewed=$setPostViewed)"
  }
}
