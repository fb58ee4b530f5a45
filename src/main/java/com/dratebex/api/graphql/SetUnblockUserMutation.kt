/*
 * Describes the SetUnblockUser mutation, which sends one required user id to the server's
 * unblockUser field and gets back a nullable string. The generated variables and response adapters
 * do the JSON work: serializeVariables writes targetId, and adapter() turns the reply's data
 * object into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUnblockUserMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUnblockUserMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUnblockUserMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SetUnblockUserMutation(
  val targetId: String
) : com.apollographql.apollo3.api.Mutation<SetUnblockUserMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    SetUnblockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetUnblockUserMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUnblockUserMutationSelections.__root)
    return builder.build()
  }

  /**
   * The property is named after the response field unblockUser, not the operation name
   * SetUnblockUser; it stays null when the server returns null.
   */
  data class Data(
    val unblockUser: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e06f184fd42b7b926251f7a5a3f1fc7541263e29ed3ab5ba199019313f059e6b"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetUnblockUser(${'$'}targetId: String!) { unblockUser(targetId: ${'$'}targetId) }"

    const val OPERATION_NAME: String = "SetUnblockUser"
  }
}
