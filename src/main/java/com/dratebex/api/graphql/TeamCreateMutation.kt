/*
 * Describes a GraphQL mutation that creates a team from an optional TeamInput and reads back the
 * new team's id, name and signupCode through NewTeamFragment. The variables adapter writes the
 * team variable, and the response adapter parses the reply into Data. rootField links the Mutation
 * root type to the selection tree.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.adapter.TeamCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.NewTeamFragment
import com.dratebex.api.graphql.selections.TeamCreateMutationSelections
import com.dratebex.api.graphql.type.TeamInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * team defaults to Optional.Absent, which leaves the variable out of the request entirely.
 * Optional.Present(null) instead sends an explicit null, which the document allows because $team
 * is declared TeamInput without "!".
 */
data class TeamCreateMutation(
  val team: Optional<TeamInput?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamCreateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeamCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TeamCreateMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
    .selections(TeamCreateMutationSelections.__root)
    .build()

  /**
   * __typename is kept alongside the fragment data because the document asks for it before
   * spreading NewTeamFragment.
   */
  data class TeamCreate(
    val __typename: String,
    val newTeamFragment: NewTeamFragment,
  )

  /**
   * teamCreate is nullable, so callers must handle a reply whose teamCreate is null.
   */
  data class Data(
    val teamCreate: TeamCreate?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "04c235167fcdd447f841894c85b0637e5a79d6bcda541d160268598fe30426da"
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamCreate(${'$'}team: TeamInput) { teamCreate(team: ${'$'}team) { __typename ...NewTeamFragment } }  fragment NewTeamFragment on NewTeam { id name signupCode }"

    const val OPERATION_NAME: String = "TeamCreate"
  }
}
