/*
 * Sends the GraphQL mutation field chatMessageLike with a chat message id and a like type, and
 * holds the result as an optional string. The Apollo runtime calls the overrides in this data
 * class to learn what to send: id, document text and operation name come from companion constants.
 * The variables are serialised from this instance, and the reply is decoded into Data with the
 * response adapter. In the document, the dollar signs are escaped so Kotlin does not interpolate
 * them and the literal variable names reach the server.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetChatMessageLikeMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatMessageLikeMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetChatMessageLikeMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetChatMessageLikeMutation(
  val chatMessageId: String,
  val likeType: String,
) : com.apollographql.apollo3.api.Mutation<SetChatMessageLikeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = SetChatMessageLikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj(false) wraps the generated Data adapter as an object adapter that reads fields in stream
   * order without buffering them first.
   */
  override fun adapter(): Adapter<Data> = SetChatMessageLikeMutation_ResponseAdapter.Data.obj(false)

  /**
   * Root "data" field of type Mutation with the selections of this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(SetChatMessageLikeMutationSelections.__root)
    .build()

  data class Data(
    val chatMessageLike: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "44c5783f6ed3415da84c8354334bd322eae1b77c66bbf0b1574dea6b144169f7"

    /**
     * The GraphQL document sent for this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetChatMessageLike(\$chatMessageId: String!, \$likeType: String!) { chatMessageLike(chatMessageId: \$chatMessageId, likeType: \$likeType) }"

    /**
     * Matches the name written after the mutation keyword in the document.
     */
    const val OPERATION_NAME: String = "SetChatMessageLike"
  }
}
