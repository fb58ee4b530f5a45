/*
 * Describes the TeamMemberChangeRole GraphQL mutation for the Apollo Kotlin runtime, built from
 * two required strings that become its variables. serializeVariables hands them to the generated
 * variables adapter, adapter() parses the reply into Data, and rootField() gives the selection
 * tree under the "data" key on the schema's Mutation root type. id(), name() and document() return
 * fixed companion constants, so two instances differ only in their variables.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamMemberChangeRoleMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberChangeRoleMutation_VariablesAdapter
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TeamMemberChangeRoleMutation(
  val teamMemberId: String,
  val newRole: String,
) : com.apollographql.apollo3.api.Mutation<TeamMemberChangeRoleMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Both values are non-null Kotlin strings, matching the String! declarations in the document,
    // so neither can be left out.
    TeamMemberChangeRoleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TeamMemberChangeRoleMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).apply {
    selections(com.dratebex.api.graphql.selections.TeamMemberChangeRoleMutationSelections.__root
        )
  }.build()

  /**
   * Holds the one scalar result; it is nullable, so a null in the reply is kept as null rather
   * than rejected.
   */
  data class Data(
    val teamMemberChangeRole: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    /**
     * Fixed value returned by id(), the same for every instance whatever its variables.
     */
    const val OPERATION_ID: String =
        "368ec0f95594fe8c34696c13e64b7e6c51a3ee39cc6f4be94bf18a31ff8a43d7"

    const val OPERATION_NAME: String = "TeamMemberChangeRole"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation TeamMemberChangeRole($teamMemberId: String!, $newRole: String!) {
     *   teamMemberChangeRole(
     *     teamMemberId: $teamMemberId
     *     newRole: $newRole
     *   )
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamMemberChangeRole(\$teamMemberId: String!, \$newRole: String!) { teamMemberChangeRole(teamMemberId: \$teamMemberId, newRole: \$newRole) }"
  }
}
