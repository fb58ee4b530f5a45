/*
 * Describes the TeamMemberSetAdmin GraphQL mutation for an Apollo client. The constructor fields
 * become the operation's variables, serializeVariables writes them as JSON through the generated
 * variables adapter, and adapter() parses the reply into Data. The document, name and id come from
 * the companion object, so every instance sends the same text and only the variables differ.
 * teamId and userId are required, while isAdmin and adminRole default to Optional.Absent, which is
 * kept apart from Present(null).
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamMemberSetAdminMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberSetAdminMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamMemberSetAdminMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * purpose: Modify team member’s administrative settings
 */
data class TeamMemberSetAdminMutation(
  val teamId: String,
  val userId: String,
  val isAdmin: Optional<Boolean> = Optional.Absent,
  val adminRole: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<TeamMemberSetAdminMutation.Data> {
  /**
   * obj(false) wraps the generated Data adapter as an unbuffered object adapter, so fields are
   * read in stream order.
   */
  override fun adapter(): Adapter<Data> =
      TeamMemberSetAdminMutation_ResponseAdapter.Data.obj(false)

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamMemberSetAdminMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the compiled selection tree rooted at a field named data of the Mutation type,
   * mirroring the single scalar field in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type)
          .selections(TeamMemberSetAdminMutationSelections.__root)
          .build()

  data class Data(
    val teamMemberSetAdmin: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "c0df21a28f1cdd9f33c045825591b18256df8b38e0bc740a48bfac8ecb015744"

    const val OPERATION_NAME: String = "TeamMemberSetAdmin"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation TeamMemberSetAdmin(\$teamId: String!, \$userId: String!, \$isAdmin: Boolean, " +
        "\$adminRole: String) { teamMemberSetAdmin(teamId: \$teamId, userId: \$userId, isAdmin: " +
        "\$isAdmin, adminRole: \$adminRole) }"
  }
}
