/*
 * Describes the FollowerRemove GraphQL mutation in the shape the Apollo Kotlin runtime expects. An
 * instance carries the variables. The overrides give the runtime the operation's id, text and
 * name, write the variables as JSON through the variables adapter, and read the reply into Data
 * through the response adapter. The companion object holds the constants they return.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.FollowerRemoveMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.FollowerRemoveMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.FollowerRemoveMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * userId defaults to Optional.Absent, meaning the variable was not given, which differs from
 * Optional.Present(null), an explicit null; communityId has no default and cannot be null.
 */
data class FollowerRemoveMutation(
  val communityId: String,
  val userId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<FollowerRemoveMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    FollowerRemoveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FollowerRemoveMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(FollowerRemoveMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val followerRemove: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1d907b9f9d36d7fbf39d30bfbd89a9da2648911e0a629fbe1c089a3435f00e5b"

    /**
     * The getter rebuilds the text on each read; ${'$'} yields a literal dollar sign, so the
     * variables read as $communityId and $userId.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation FollowerRemove(${'$'}communityId: String!, ${'$'}userId: String) { followerRemove(communityId: ${'$'}communityId, userId: ${'$'}userId) }"

    const val OPERATION_NAME: String = "FollowerRemove"
  }
}
