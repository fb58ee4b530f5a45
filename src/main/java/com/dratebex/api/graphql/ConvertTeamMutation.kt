/*
 * Defines a GraphQL mutation that takes two required strings and returns one nullable string. The
 * Apollo runtime builds the request from document(), name() and id(), and writes teamId and
 * convertTo through serializeVariables. It then parses the reply with adapter() into Data, using
 * rootField() to describe the selected fields.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ConvertTeamMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ConvertTeamMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.ConvertTeamMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ConvertTeamMutation(
  val teamId: String,
  val convertTo: String
) : com.apollographql.apollo3.api.Mutation<ConvertTeamMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ConvertTeamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The false argument asks Apollo for an unbuffered object adapter, so response fields are read
   * in stream order.
   */
  override fun adapter(): Adapter<Data> = ConvertTeamMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    // The root is named "data" and typed as Mutation, matching the top-level key of a GraphQL
    // response.
    val __builder = CompiledField.Builder("data", Mutation.type)
    __builder.selections(ConvertTeamMutationSelections.__root)

    return __builder.build()
  }

  data class Data(
    val teamConvert: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation ConvertTeam($teamId: String!, $convertTo: String!) {
     *   teamConvert(teamId: $teamId, convertTo: $convertTo)
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ConvertTeam(${'$'}teamId: String!, ${'$'}convertTo: String!) { teamConvert(teamId: ${'$'}teamId, convertTo: ${'$'}convertTo) }"

    /**
     * id() returns this value, which persisted-query setups can send in place of the full document
     * text.
     */
    public const val OPERATION_ID: String =
        "a894500947b2498d5333ac69d0a0761468011502c7ff038994193e77e1c176c8"

    public const val OPERATION_NAME: String = "ConvertTeam"
  }
}
