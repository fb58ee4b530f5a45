/*
 * Defines a GraphQL mutation that removes a post from the timeline, optionally with a reason code,
 * and reads back a nullable string. The variables adapter writes the variables, and the response
 * adapter reads the reply into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RemovePostMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RemovePostMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RemovePostMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reasonCode defaults to Optional.Absent, which Apollo treats as a variable that was not supplied,
 * as distinct from Optional.Present(null). The document declares it as a nullable String, so
 * either form is allowed.
 */
data class RemovePostMutation(
  val postId: String,
  val reasonCode: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<RemovePostMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      RemovePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj(false) wraps the generated Data adapter as an object adapter without buffering the
   * response.
   */
  override fun adapter(): Adapter<Data> = RemovePostMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(RemovePostMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val postRemoveFromTimeline: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_NAME: String = "RemovePost"

    val OPERATION_DOCUMENT: String
      get() = "mutation RemovePost(${'$'}postId: String!, ${'$'}reasonCode: String) { postRemoveFromTimeline(postId: ${'$'}postId, reasonCode: ${'$'}reasonCode) }"

    const val OPERATION_ID: String =
        "e835015055ac13646910d2e3f1d220ed93c81751305161a540194b4c2681d025"
  }
}
