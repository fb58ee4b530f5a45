/*
 * Sends the GraphQL mutation field chatMessageLikeDelete with a chat message id and a like type,
 * and reads its single scalar result. An Apollo client takes the operation id, document and name
 * from the constants below. It writes the two constructor values as variables through the
 * variables adapter and parses the reply into Data through the response adapter. No state is kept
 * between calls: each method returns a constant or delegates.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetChatMessageLikeDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatMessageLikeDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetChatMessageLikeDeleteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetChatMessageLikeDeleteMutation(
  val chatMessageId: String,
  val likeType: String,
) : com.apollographql.apollo3.api.Mutation<SetChatMessageLikeDeleteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this whole instance to the adapter, so chatMessageId and likeType fill the variables of
   * the same names; both are non-null Kotlin strings, matching String! in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = SetChatMessageLikeDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SetChatMessageLikeDeleteMutation_ResponseAdapter.Data.obj(false)

  /**
   * Root "data" field of type Mutation with the selections of this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(SetChatMessageLikeDeleteMutationSelections.__root)
    .build()

  /**
   * The document asks for no subfields, so the reply is one nullable string; a null from the
   * server lands here as null.
   */
  data class Data(
    val chatMessageLikeDelete: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "98c61819251a246600f8221db533dbfd637d4041faa4bbf7b40150e2ceb9983d"

    /**
     * The GraphQL document sent for this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetChatMessageLikeDelete(\$chatMessageId: String!, \$likeType: String!) { chatMessageLikeDelete(chatMessageId: \$chatMessageId, likeType: \$likeType) }"

    /**
     * Kept equal to the name after the mutation keyword in the document.
     */
    const val OPERATION_NAME: String = "SetChatMessageLikeDelete"
  }
}
