/*
 * Describes the TeamMemberSetJerseyNumber GraphQL mutation for an Apollo client. userId is a
 * required list, declared [String]! in the document, while jerseyNumber is an optional list that
 * defaults to Optional.Absent. serializeVariables passes this instance to the generated variables
 * adapter, and adapter() parses the reply into Data. The operation text, name and id live in the
 * companion object and are the same for every instance.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamMemberSetJerseyNumberMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberSetJerseyNumberMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamMemberSetJerseyNumberMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * purpose: Set jersey numbers for team members
 */
data class TeamMemberSetJerseyNumberMutation(
  val userId: List<String?>,
  val teamId: String,
  val jerseyNumber: Optional<List<String?>?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamMemberSetJerseyNumberMutation.Data> {
  override fun adapter(): Adapter<Data> =
      TeamMemberSetJerseyNumberMutation_ResponseAdapter.Data.obj(false)

  /**
   * Returns the fixed OPERATION_ID rather than a value derived from the variables, so every
   * instance reports the same id.
   */
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamMemberSetJerseyNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type)
          .selections(TeamMemberSetJerseyNumberMutationSelections.__root)
          .build()

  data class Data(
    val teamMemberSetJerseyNumber: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "bcb061f3291b0c259836ebe80cefcf8257b20743cca127f48c1ec7446d7cb041"

    const val OPERATION_NAME: String = "TeamMemberSetJerseyNumber"

    /**
     * The variable order here (userId, teamId, jerseyNumber) matches the constructor. Both lists
     * are declared with nullable elements, so either one may contain null entries.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation TeamMemberSetJerseyNumber(\$userId: [String]!, \$teamId: String!, \$jerseyNumber: " +
        "[String]) { teamMemberSetJerseyNumber(userId: \$userId, teamId: \$teamId, jerseyNumber: " +
        "\$jerseyNumber) }"
  }
}
