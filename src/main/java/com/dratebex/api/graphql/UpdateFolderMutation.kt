package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2

import W6.g_2

import com.dratebex.api.graphql.adapter.UpdateFolderMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UpdateFolderMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.UpdateFolderMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * Only folderId is required. The document declares sortBy, parentId and name as nullable, and all
 * three default to U_2.a_2, so callers can name just the arguments they pass.
 */
data class UpdateFolderMutation(
  val folderId: String,
  val sortBy: U_2<Int?> = U_2.a_2,
  val parentId: U_2<String?> = U_2.a_2,
  val name: U_2<String?> = U_2.a_2
) : M_2<UpdateFolderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns OPERATION_NAME, not the name property, which holds the folder's name argument.
   */
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2): Unit {
    UpdateFolderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = l_2.c(UpdateFolderMutation_ResponseAdapter.Data, false)

  override fun rootField(): r_2 = r_2.a_2("data", Mutation.type).c(UpdateFolderMutationSelections.__root).b()

  data class Data(
    val folderUpdate: String?
  ) : Q_2

  companion object {
    const val OPERATION_ID: String =
        "dc689bbcedfc420be7dbbb4daf2634d861705f9820f085ad8fbd0ea90bb2cdd9"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateFolder(${'$'}folderId: String!, ${'$'}sortBy: Int, ${'$'}parentId: String, ${'$'}name: String) { folderUpdate(folderId: ${'$'}folderId, sortBy: ${'$'}sortBy, parentId: ${'$'}parentId, name: ${'$'}name) }"

    const val OPERATION_NAME: String = "UpdateFolder"
  }
}
