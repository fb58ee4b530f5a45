/*
 * Describes the FriendCreate GraphQL mutation for the Apollo Kotlin runtime; it takes one required
 * friendId. The client reads the id, text and name from the overrides, writes friendId through the
 * variables adapter, and turns the reply into Data through the response adapter. rootField gives
 * the compiled selection tree rooted at the Mutation type.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.FriendCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.FriendCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.FriendCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class FriendCreateMutation(
  val friendId: String
) : com.apollographql.apollo3.api.Mutation<FriendCreateMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    FriendCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated Data adapter as an object adapter without asking it to buffer
   * the JSON first.
   */
  override fun adapter(): Adapter<Data> = FriendCreateMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(FriendCreateMutationSelections.__root)
    return builder.build()
  }

  /**
   * friendCreate is nullable, so a null value for that field in the reply is kept as null rather
   * than rejected.
   */
  data class Data(
    val friendCreate: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8d7dda0534e1ccc11bf51e44dc329688ba510f718b4f0e541ca7d15973ca957a"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation FriendCreate(${'$'}friendId: String!) { friendCreate(friendId: ${'$'}friendId) }"

    const val OPERATION_NAME: String = "FriendCreate"
  }
}
