/*
 * Describes the SetPostPin GraphQL mutation for the Apollo Kotlin client: an instance carries the
 * postId and optional isPinned variables, and the client calls its methods to get the operation
 * id, text and name, to write the variables as JSON and to read the reply. The variables go
 * through SetPostPinMutation_VariablesAdapter. The response adapter decodes the reply into Data,
 * whose single nullable postPin string holds the result of the postPin field.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetPostPinMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetPostPinMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetPostPinMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * isPinned defaults to Optional.Absent, which Apollo's Optional keeps apart from
 * Optional.Present(null), so leaving the pin flag out is a different value from sending an
 * explicit null; postId matches the document's String! variable and must always be given.
 */
data class SetPostPinMutation(
  val postId: String,
  val isPinned: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetPostPinMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetPostPinMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetPostPinMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetPostPinMutationSelections.__root)
    return builder.build()
  }

  companion object {
    const val OPERATION_ID: String =
        "d77be169cc8689c2c4baf5aa5aad751a4dbdcd2d860054e72a65897641ec05f2"

    /**
     * The GraphQL document of this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetPostPin(${'$'}postId: String!, ${'$'}isPinned: Boolean) { postPin(postId: ${'$'}postId, isPinned: ${'$'}isPinned) }"

    const val OPERATION_NAME: String = "SetPostPin"
  }

  data class Data(
    val postPin: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun toString(): String = "Data(postPin=$postPin)"
  }
}
