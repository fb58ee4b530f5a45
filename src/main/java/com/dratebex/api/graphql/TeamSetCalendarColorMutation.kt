/*
 * Describes the GraphQL mutation teamSetCalendarColor, which sends a team id and a hex color
 * string and reads back a nullable string. The Apollo client gets the request text and name from
 * document and name. It writes both variables through serializeVariables and turns the response
 * into Data with the adapter. rootField gives the selections rooted at Mutation.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamSetCalendarColorMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamSetCalendarColorMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamSetCalendarColorMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both arguments are non-null Strings, matching String! in the document, and hexColor is passed as
 * given, with no format checked here.
 */
data class TeamSetCalendarColorMutation(
  val teamId: String,
  val hexColor: String,
) : com.apollographql.apollo3.api.Mutation<TeamSetCalendarColorMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = TeamSetCalendarColorMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = TeamSetCalendarColorMutation_ResponseAdapter.Data.obj(

      )

  public override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Mutation.type
      ).selections(TeamSetCalendarColorMutationSelections.__root).build()

  public data class Data(
    public val teamSetCalendarColor: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    /**
     * When persisted queries are enabled, Apollo can send this id instead of the full document
     * text.
     */
    public const val OPERATION_ID: String =
        "125d183758becbec6e4dc750dc45398e7f51a0d6850059d84bb2428c87d28418"

    /**
     * Variables appear in the same order as the constructor parameters, and each ${'$'} becomes a
     * literal dollar sign.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation TeamSetCalendarColor(${'$'}teamId: String!, ${'$'}hexColor: String!) { teamSetCalendarColor(teamId: ${'$'}teamId, hexColor: ${'$'}hexColor) }"

    public const val OPERATION_NAME: String = "TeamSetCalendarColor"
  }
}
