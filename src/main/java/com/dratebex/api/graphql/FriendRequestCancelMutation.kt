/*
 * Describes the FriendRequestCancel GraphQL mutation for the Apollo Kotlin runtime. Its single
 * friendId variable is written through the variables adapter. The reply is parsed by the response
 * adapter into Data, whose field is named after the root field in the document, not after the
 * operation.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.FriendRequestCancelMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.FriendRequestCancelMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.FriendRequestCancelMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class FriendRequestCancelMutation(
  val friendId: String
) : com.apollographql.apollo3.api.Mutation<FriendRequestCancelMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    FriendRequestCancelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FriendRequestCancelMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    // Builds the root field named data on the Mutation type and attaches the generated selections,
    // so the result describes the fields this operation reads.
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(FriendRequestCancelMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val friendCancel: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "040fc8ca4e08c63471c4783fc4b9d7f67a1e7c7b76fad0510e2600ffb0e8e18e"

    /**
     * The operation variable is $friendId, but the server argument it fills is targetId. The
     * selected field is friendCancel, which is why Data exposes friendCancel rather than a field
     * named after the operation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation FriendRequestCancel(${'$'}friendId: String!) { friendCancel(targetId: ${'$'}friendId) }"

    const val OPERATION_NAME: String = "FriendRequestCancel"
  }
}
