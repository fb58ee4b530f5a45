/*
 * Describes the DeleteComment GraphQL mutation for an Apollo client: the client sends the document
 * text or the operation ID along with the required id variable, then parses the reply through the
 * response adapter into Data, whose commentDelete string may be null.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.DeleteCommentMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteCommentMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteCommentMutationSelections

data class DeleteCommentMutation(
  val id: String,
) : Mutation<DeleteCommentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the variables adapter, which writes id as the JSON variables;
   * the document declares $id as String!, so it always has a value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the field-by-field Data adapter as an object adapter that reads the JSON
   * without buffering it first.
   */
  override fun adapter(): Adapter<Data> =
      DeleteCommentMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
    .selections(DeleteCommentMutationSelections.__root)
    .build()

  data class Data(
    val commentDelete: String?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "911bda75b29ff7ff8654be34871f905994ddc9ffd846a6f5742d0b8817a736d0"

    const val OPERATION_NAME: String = "DeleteComment"

    /**
     * The \$ escapes keep $id as GraphQL variable syntax instead of a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteComment(\$id: String!) { commentDelete(id: \$id) }"
  }
}
