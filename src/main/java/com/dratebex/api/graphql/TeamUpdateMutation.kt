/*
 * Describes the teamUpdate mutation, which sends an optional TeamInput and reads back a nullable
 * string. Unlike the other operations here, its only variable is nullable and wrapped in Optional,
 * so the caller can leave it out entirely. The request is built from document and name,
 * serializeVariables writes the variable, and the adapter decodes the reply into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamUpdateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamUpdateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamUpdateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.type.TeamInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional.Absent is the default, so TeamUpdateMutation() leaves the team variable out of the
 * request, while Optional.Present(null) sends an explicit null.
 */
data class TeamUpdateMutation(
  val team: Optional<TeamInput?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamUpdateMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = TeamUpdateMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = TeamUpdateMutation_ResponseAdapter.Data.obj(

      )

  public override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Mutation.type
      ).selections(TeamUpdateMutationSelections.__root).build()

  public data class Data(
    public val teamUpdate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "0e7062766f178f498c7838c90873339a75b8f78e267b532d02eda2dca0a96cf8"

    /**
     * $team is declared as TeamInput without !, which is what lets the variable be left out or
     * sent as null.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation TeamUpdate(${'$'}team: TeamInput) { teamUpdate(team: ${'$'}team) }"

    public const val OPERATION_NAME: String = "TeamUpdate"
  }
}
