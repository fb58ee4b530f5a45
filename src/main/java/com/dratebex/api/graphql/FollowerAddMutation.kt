/*
 * Defines the FollowerAdd GraphQL mutation, which passes a community id plus an optional user id
 * and admin role to followerAdd and reads back a nullable String. Apollo reads the id, name and
 * document from the companion constants. It writes the three variables through the variables
 * adapter and decodes the reply into Data with the adapter from adapter().
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.FollowerAddMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.FollowerAddMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.FollowerAddMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * communityId is required, matching String! in the document. userId and adminRole default to
 * Optional.Absent, so a call such as FollowerAddMutation("c1") supplies only communityId.
 */
data class FollowerAddMutation(
  val communityId: String,
  val userId: Optional<String?> = Optional.Absent,
  val adminRole: Optional<String?> = Optional.Absent
  ) : com.apollographql.apollo3.api.Mutation<FollowerAddMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FollowerAddMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FollowerAddMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(FollowerAddMutationSelections.__root)
    return builder.build()
  }

  /**
   * followerAdd is a plain nullable String with no sub-selection, so the response has no nested
   * object or __typename for it.
   */
  data class Data(
    val followerAdd: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    public const val OPERATION_ID: String =
        "52ec69ca60fbf38ef3d81cfc9604700d854dcd0da5279faf2ed3387aaa47a1bb"

    public const val OPERATION_NAME: String = "FollowerAdd"

    public val OPERATION_DOCUMENT: String
      get() =
        "mutation FollowerAdd(${'$'}communityId: String!, ${'$'}userId: String, ${'$'}adminRole: String) { followerAdd(communityId: ${'$'}communityId, userId: ${'$'}userId, adminRole: ${'$'}adminRole) }"
  }
}
