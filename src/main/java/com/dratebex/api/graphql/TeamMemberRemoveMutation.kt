/*
 * Describes the TeamMemberRemove GraphQL mutation for the Apollo Kotlin runtime, built from a
 * required teamId and an optional teamMemberId. serializeVariables passes both to the generated
 * variables adapter, adapter() parses the reply into Data, and rootField() supplies the selection
 * tree under "data" on the schema's Mutation root. id(), name() and document() return companion
 * constants, so instances differ only in their variables.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamMemberRemoveMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberRemoveMutation_VariablesAdapter
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * teamMemberId defaults to Optional.Absent, which is distinct from Optional.Present(null); the
 * document declares it as nullable String, so it may be unset, while teamId is String! and always
 * required.
 */
data class TeamMemberRemoveMutation(
  val teamId: String,
  val teamMemberId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamMemberRemoveMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Whether Absent and Present(null) are written differently is decided by
    // TeamMemberRemoveMutation_VariablesAdapter, not here.
    TeamMemberRemoveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TeamMemberRemoveMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).apply {
    selections(com.dratebex.api.graphql.selections.TeamMemberRemoveMutationSelections.__root
        )
  }.build()

  /**
   * Single nullable scalar result; a null in the reply stays null.
   */
  data class Data(
    val teamMemberRemove: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "09ef7a75fcafbee5784de2f82a7ee089d4ae3fb80498f702fc7583bef496ecb7"

    const val OPERATION_NAME: String = "TeamMemberRemove"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation TeamMemberRemove($teamId: String!, $teamMemberId: String) {
     *   teamMemberRemove(
     *     teamId: $teamId
     *     teamMemberId: $teamMemberId
     *   )
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamMemberRemove(\$teamId: String!, \$teamMemberId: String) { teamMemberRemove(teamId: \$teamId, teamMemberId: \$teamMemberId) }"
  }
}
