package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.DeleteAlbumMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteAlbumMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteAlbumMutationSelections
import com.dratebex.api.graphql.type.Mutation

data class DeleteAlbumMutation(
  val id: String,
) : M_2<DeleteAlbumMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2):
      Unit = DeleteAlbumMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): b_2<Data> =
      l_2.c(DeleteAlbumMutation_ResponseAdapter.Data, false)

  fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(DeleteAlbumMutationSelections.__root)
    return builder.b()
  }

  data class Data(
    val albumDelete: String?,
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "cddd923ddcbd9864e0df66361b29532dbd38cb41c7a40e2484bfc47c77491e92"

    const val OPERATION_NAME: String = "DeleteAlbum"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteAlbum($"+"id: String!) { albumDelete(id: $"+"id) }"
  }
}
