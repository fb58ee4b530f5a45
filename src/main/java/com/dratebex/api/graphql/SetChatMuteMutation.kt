/*
 * Sends the GraphQL mutation field chatMute for one chat, with a flag for the muted state, and
 * keeps the server's optional string reply. The runtime reads the companion constants through id,
 * document and name, and writes chatId and isMuted from this instance as variables. It then
 * decodes the response with the response adapter into Data. Every method either returns a constant
 * or builds a fresh value, so instances can be reused.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetChatMuteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatMuteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetChatMuteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetChatMuteMutation(
  val chatId: String,
  val isMuted: Boolean,
) : com.apollographql.apollo3.api.Mutation<SetChatMuteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * isMuted is a non-null Kotlin Boolean, matching Boolean! in the document; passing false still
   * sends the variable, and does not leave it out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = SetChatMuteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SetChatMuteMutation_ResponseAdapter.Data.obj(false)

  /**
   * Root "data" field of type Mutation with the selections of this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(SetChatMuteMutationSelections.__root)
    .build()

  /**
   * Holds the chatMute result as the server returned it, including null.
   */
  data class Data(
    val chatMute: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "52b0c869163ee1491b0ef644d91caf6431d2e2ce542f5b22995f6ec31c7af4a3"

    /**
     * The GraphQL document sent for this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetChatMute(\$chatId: String!, \$isMuted: Boolean!) { chatMute(chatId: \$chatId, isMuted: \$isMuted) }"

    const val OPERATION_NAME: String = "SetChatMute"
  }
}
