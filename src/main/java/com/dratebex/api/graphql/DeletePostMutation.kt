/*
 * Describes the DeletePost mutation, where postId and scheduleId are both optional. Apollo writes
 * only the variables that are present, sends them with the document or ID, and maps the reply into
 * Data. Data carries the nullable postDelete string.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.DeletePostMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeletePostMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeletePostMutationSelections

/**
 * Both fields default to Optional.Absent, so a variable left unset is left out of the JSON
 * entirely. Optional.Present(null) instead sends an explicit null. With no arguments, neither ID
 * is sent.
 */
data class DeletePostMutation(
  val postId: Optional<String?> = Optional.Absent,
  val scheduleId: Optional<String?> = Optional.Absent,
) : Mutation<DeletePostMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter decides from each Optional whether to write the key. For example,
   * DeletePost(postId = Optional.Present("p1")) produces only postId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeletePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeletePostMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
    .selections(DeletePostMutationSelections.__root)
    .build()

  data class Data(
    val postDelete: String?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5cf1d46a06b81f7042215b70b6a6400949644478019a089f7b5c730362355b05"

    const val OPERATION_NAME: String = "DeletePost"

    /**
     * Both variables are declared as nullable String, which matches the Optional fields; this
     * query text does not check which IDs the server requires.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeletePost(\$postId: String, \$scheduleId: String) { postDelete(postId: \$postId, scheduleId: \$scheduleId) }"
  }
}
