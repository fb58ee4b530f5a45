/*
 * Describes one GraphQL mutation that sends a team id and reads back a nullable string from
 * teamNewSignupCode, in the shape the Apollo Kotlin runtime expects. The client takes the
 * operation text and name from document and name. It writes teamId through serializeVariables,
 * then decodes the reply into Data with the adapter. rootField supplies the selection tree rooted
 * at the Mutation type, which the runtime uses when it stores or reads results.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamNewSignupCodeMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamNewSignupCodeMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamNewSignupCodeMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class TeamNewSignupCodeMutation(
  val teamId: String,
) : com.apollographql.apollo3.api.Mutation<TeamNewSignupCodeMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = TeamNewSignupCodeMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  /**
   * A new response adapter is built on each call, and obj() wraps it so that it reads a JSON
   * object into Data.
   */
  public override fun adapter(): Adapter<Data> = TeamNewSignupCodeMutation_ResponseAdapter.Data.obj(

      )

  public override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Mutation.type
      ).selections(TeamNewSignupCodeMutationSelections.__root).build()

  public data class Data(
    public val teamNewSignupCode: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "55c8c3df8b25cae530a14afc8f0837d6b661038dcc81ccf5a28f9c6a2202835b"

    /**
     * This is a getter, not a const, and ${'$'} produces a literal dollar sign, so the sent text
     * holds $teamId.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation TeamNewSignupCode(${'$'}teamId: String!) { teamNewSignupCode(teamId: ${'$'}teamId) }"

    public const val OPERATION_NAME: String = "TeamNewSignupCode"
  }
}
