/*
 * Sends the TeamViewSettingsClose mutation for one team. The teamId property goes out through the
 * generated variables adapter as $teamId, and the generated response adapter reads the reply into
 * Data. Apollo calls document() or id() to send the operation, serializeVariables to write its
 * variables, then adapter() to parse the result. rootField() describes the same selections as a
 * field tree rooted at the Mutation type.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.TeamViewSettingsCloseMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamViewSettingsCloseMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamViewSettingsCloseMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TeamViewSettingsCloseMutation(
  val teamId: String
) : com.apollographql.apollo3.api.Mutation<TeamViewSettingsCloseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes teamId under the name the document declares, $teamId, which is required (String!).
    TeamViewSettingsCloseMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TeamViewSettingsCloseMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(TeamViewSettingsCloseMutationSelections.__root).build()

  data class Data(
    val teamViewSettingsClose: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "4efbf2e5391436f184622385c2d4d790e9fe689edbf8e6d7c36e849995ae8315"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template; the getter builds the string on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamViewSettingsClose(${'$'}teamId: String!) { teamViewSettingsClose(teamId: ${'$'}teamId) }"

    const val OPERATION_NAME: String = "TeamViewSettingsClose"
  }
}
