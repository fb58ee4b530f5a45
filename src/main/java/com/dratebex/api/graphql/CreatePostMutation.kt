package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.CreatePostMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreatePostMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CreatePostMutationSelections
import com.dratebex.api.graphql.type.Mutation

data class CreatePostMutation(
  val message: U_2<String?> = U_2.a_2.b,
  val uploads: U_2<List<String?>?> = U_2.a_2.b,
  val postTypes: List<String>,
  val targetIds: List<String>,
  val folderId: U_2<String?> = U_2.a_2.b,
  val uploadFromShared: U_2<Boolean?> = U_2.a_2.b,
  val allowComments: U_2<Boolean?> = U_2.a_2.b,
  val publicPostOptions: U_2<*> = U_2.a_2.b,
  val poll: U_2<*> = U_2.a_2.b,
  val color: U_2<String?> = U_2.a_2.b,
  val scheduledTime: U_2<String?> = U_2.a_2.b,
) : M_2<CreatePostMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2):
      Unit = CreatePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): b_2<Data> = l_2.c(CreatePostMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(CreatePostMutationSelections.__root)
    return builder.b()
  }

  data class Data(
    val postCreate: List<String>?,
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "1d7d5ebaeb6213ebd23d19244460d478eca7fc81396600edb3a9e3dfcb77643d"

    const val OPERATION_NAME: String = "CreatePost"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreatePost($"+"message: String, $"+"uploads: [String], $"+"postTypes: [String]!, $"+"targetIds: [String]!, $"+"folderId: String, $"+"uploadFromShared: Boolean, $"+"allowComments: Boolean, $"+"publicPostOptions: [PublicPostOptions], $"+"poll: PollInput, $"+"color: String, $"+"scheduledTime: String) { postCreate(message: $"+"message, uploads: $"+"uploads, postTypes: $"+"postTypes, targetIds: $"+"targetIds, folderId: $"+"folderId, uploadFromShared: $"+"uploadFromShared, allowComments: $"+"allowComments, publicPostOptions: $"+"publicPostOptions, poll: $"+"poll, color: $"+"color, scheduledTime: $"+"scheduledTime) }"
  }
}
