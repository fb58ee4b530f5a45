/*
 * Sends the GraphQL mutation field chatRename with a chat id and a new title, and exposes the
 * scalar reply in Data. The client gets the operation identity from the companion constants. It
 * serialises chatId and chatTitle through the variables adapter and decodes the answer with the
 * response adapter. rootField builds a new CompiledField rooted at "data" of type Mutation on each
 * call, from the generated selections.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetChatRenameMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatRenameMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetChatRenameMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetChatRenameMutation(
  val chatId: String,
  val chatTitle: String,
) : com.apollographql.apollo3.api.Mutation<SetChatRenameMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * chatTitle is written exactly as given; this code neither trims it nor checks it, so an empty
   * string is sent as-is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = SetChatRenameMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SetChatRenameMutation_ResponseAdapter.Data.obj(false)

  /**
   * Root "data" field of type Mutation with the selections of this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(SetChatRenameMutationSelections.__root)
    .build()

  data class Data(
    val chatRename: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "ac7d6290bff7f3d8e2aaa4f589b0771a7fb1e7f1d4fff849d0127697a852705b"

    /**
     * The GraphQL document sent for this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetChatRename(\$chatId: String!, \$chatTitle: String!) { chatRename(chatId: \$chatId, chatTitle: \$chatTitle) }"

    /**
     * Equals the operation name that follows the mutation keyword in the document.
     */
    const val OPERATION_NAME: String = "SetChatRename"
  }
}
