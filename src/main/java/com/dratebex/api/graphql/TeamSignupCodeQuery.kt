/*
 * Describes a GraphQL query, not a mutation, that asks for a team's signup code by team id and
 * gets back a nullable string. The client builds the request from document, name and the
 * serialized teamId. It parses the reply into Data with the adapter and uses rootField's
 * selections, rooted at Query.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamSignupCodeQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamSignupCodeQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamSignupCodeQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each team id needs its own instance, and since this is a data class, two instances with equal
 * teamId compare equal.
 */
data class TeamSignupCodeQuery(
  val teamId: String,
) : com.apollographql.apollo3.api.Query<TeamSignupCodeQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = TeamSignupCodeQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = TeamSignupCodeQuery_ResponseAdapter.Data.obj()

  /**
   * Query.type as the root means the selections are resolved against the root query record, unlike
   * the Mutation roots of the other operations here.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Query.type
      ).selections(TeamSignupCodeQuerySelections.__root).build()

  public data class Data(
    public val teamSignupCode: String?,
  ) : com.apollographql.apollo3.api.Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "530ba8ebc6bc3919da5f490883af7a4bf06dbd3fa230d196489ff7668731b8e7"

    public val OPERATION_DOCUMENT: String
      get() = "query TeamSignupCode(${'$'}teamId: String!) { teamSignupCode(teamId: ${'$'}teamId) }"

    public const val OPERATION_NAME: String = "TeamSignupCode"
  }
}
