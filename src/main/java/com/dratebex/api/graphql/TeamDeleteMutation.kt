/*
 * Describes a GraphQL mutation that takes a required team id and an optional deleteFlag and reads
 * back a single nullable string from teamDelete. The variables adapter writes both values, and the
 * response adapter parses the reply into Data. No fragment is involved, so the document holds only
 * the operation itself.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.adapter.TeamDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamDeleteMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * teamId is always sent. deleteFlag defaults to Optional.Absent and is then left out of the
 * variables, while Optional.Present(null) would send an explicit null.
 */
data class TeamDeleteMutation(
  val teamId: String,
  val deleteFlag: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamDeleteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeamDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TeamDeleteMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
    .selections(TeamDeleteMutationSelections.__root)
    .build()

  /**
   * teamDelete is a scalar String?, not an object, so it has no __typename or fragment wrapper.
   */
  data class Data(
    val teamDelete: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "93b294a26f04441266b24becb03afc1d8d6b666dce597c1cc893586183c94ecb"
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamDelete(${'$'}teamId: String!, ${'$'}deleteFlag: Boolean) { teamDelete(teamId: ${'$'}teamId, deleteFlag: ${'$'}deleteFlag) }"

    const val OPERATION_NAME: String = "TeamDelete"
  }
}
