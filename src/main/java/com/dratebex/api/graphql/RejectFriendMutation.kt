/*
 * Describes the rejectFriend GraphQL mutation. The instance holds two optional String variables,
 * serializeVariables passes them to the generated variables adapter, and adapter() reads the
 * single nullable friendReject String into Data. The identity methods return the companion
 * constants, and rootField() builds the selection tree for the schema Mutation type.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RejectFriendMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.RejectFriendMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.RejectFriendMutationSelections
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class RejectFriendMutation(
  val inviteToken: Optional<String?> = Optional.Absent,
  val targetId: Optional<String?> = Optional.Absent
) : Mutation<RejectFriendMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The unique identifier of this operation.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RejectFriendMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RejectFriendMutation_ResponseAdapter.Data.obj(false)

  /**
   * The schema type is written out in full because the imported Mutation is Apollo's operation
   * interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).apply {
    selections(RejectFriendMutationSelections.__root)
  }.build()

  data class Data(
    val friendReject: String?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "17639a46f370281c658ebcca406499141d8081bbf987c3457a0d886aa6ef1054"

    val OPERATION_DOCUMENT: String
      get() = "mutation rejectFriend(${'$'}inviteToken: String, ${'$'}targetId: String) { friendReject(inviteToken: ${'$'}inviteToken, targetId: ${'$'}targetId) }"

    /**
     * Must match the operation name in the document, including its lowercase first letter.
     */
    const val OPERATION_NAME: String = "rejectFriend"
  }
}
