/*
 * Describes the TeamMemberSetAlias GraphQL mutation for an Apollo client. The constructor holds
 * the variables, serializeVariables hands this instance to the generated variables adapter, and
 * adapter() reads the reply into Data. Only teamId is required. The three alias fields default to
 * Optional.Absent, which stays distinct from Present(null) because their types are nullable. The
 * name, document and id are shared constants in the companion object.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamMemberSetAliasMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberSetAliasMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamMemberSetAliasMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * purpose: Set team member’s alias
 */
data class TeamMemberSetAliasMutation(
  val teamId: String,
  val aliasFirstName: Optional<String?> = Optional.Absent,
  val aliasLastName: Optional<String?> = Optional.Absent,
  val aliases: Optional<List<String?>?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamMemberSetAliasMutation.Data> {
  override fun adapter(): Adapter<Data> =
      TeamMemberSetAliasMutation_ResponseAdapter.Data.obj(false)

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamMemberSetAliasMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type)
          .selections(TeamMemberSetAliasMutationSelections.__root)
          .build()

  /**
   * The mutation field returns a bare nullable String, so Data holds one value and has no nested
   * selections to parse.
   */
  data class Data(
    val teamMemberSetAlias: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8efafc9c3325a638ccc5a5b348beaaeaca6fbe7ee66e2bebc2328616fb0601c2"

    const val OPERATION_NAME: String = "TeamMemberSetAlias"

    /**
     * The \$ escapes stop Kotlin from reading the GraphQL variable names as string templates. The
     * aliases variable is declared as [String], which matches the List<String?> element type in
     * the constructor.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation TeamMemberSetAlias(\$teamId: String!, \$aliasFirstName: String, \$aliasLastName: " +
        "String, \$aliases: [String]) { teamMemberSetAlias(teamId: \$teamId, aliasFirstName: " +
        "\$aliasFirstName, aliasLastName: \$aliasLastName, aliases: \$aliases) }"
  }
}
