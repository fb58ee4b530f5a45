/*
 * Describes the TeamInviteReject GraphQL mutation for the Apollo Kotlin runtime. The instance
 * holds one required confirmToken variable, and serializeVariables writes it as JSON. adapter()
 * reads the reply into Data. name(), document() and id() return fixed strings from the companion
 * object, and rootField() gives the compiled selection tree for the response.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamInviteRejectMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamInviteRejectMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamInviteRejectMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TeamInviteRejectMutation(
  val confirmToken: String
) : com.apollographql.apollo3.api.Mutation<TeamInviteRejectMutation.Data> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * obj(false) wraps the generated Data adapter so that it reads the response as a JSON object.
   */
  override fun adapter() =
      TeamInviteRejectMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamInviteRejectMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).apply {
        selections(TeamInviteRejectMutationSelections.__root)
      }.build()

  /**
   * The mutation field returns a nullable scalar String, so it needs no nested selection class,
   * unlike the team-returning mutations.
   */
  data class Data(
    val teamInviteReject: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "2ef8e94eece9f9845d6b6da5fb4f66809f171d70ae36d32bfff469474d2baf1c"

    val OPERATION_DOCUMENT: String
      get() = "mutation TeamInviteReject(${'$'}confirmToken: String!) { teamInviteReject(confirmToken: ${'$'}confirmToken) }"

    const val OPERATION_NAME: String = "TeamInviteReject"
  }
}
