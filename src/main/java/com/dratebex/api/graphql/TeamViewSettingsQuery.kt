/*
 * Fetches the teamViewSettings flag for one team as a Query, and is built the same way as the
 * mutations. teamId goes out through the variables adapter, the reply comes back through the
 * response adapter as Data, and rootField() roots the selection tree at Query rather than
 * Mutation.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.TeamViewSettingsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamViewSettingsQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamViewSettingsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TeamViewSettingsQuery(
  val teamId: String
) : com.apollographql.apollo3.api.Query<TeamViewSettingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    TeamViewSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated Data adapter as an object adapter that reads fields as they
   * stream in, without buffering the object first.
   */
  override fun adapter(): Adapter<Data> = TeamViewSettingsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(TeamViewSettingsQuerySelections.__root).build()

  /**
   * teamViewSettings is a nullable Boolean, so callers must handle a null field apart from false.
   */
  data class Data(
    val teamViewSettings: Boolean?
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String =
        "29355b52ea5fbd9a0890b9f6073bd7192af8faeba428f182865a65ffe2a4cb89"

    val OPERATION_DOCUMENT: String
      get() = "query TeamViewSettings(${'$'}teamId: String!) { teamViewSettings(teamId: ${'$'}teamId) }"

    const val OPERATION_NAME: String = "TeamViewSettings"
  }
}
