/*
 * Describes the AddTeamFile GraphQL mutation, whose three variables are all optional and whose
 * reply is a single nullable string. Because of that, it needs no fragments or nested response
 * types. The runtime writes the variables through serializeVariables, sends document() or id(),
 * and decodes Data through adapter().
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.AddTeamFileMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.AddTeamFileMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.AddTeamFileMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent leaves a variable out of the request, while Optional.Present(null) sends an
 * explicit null. Constructing with no arguments sends no variables at all.
 */
data class AddTeamFileMutation(
  val teamId: Optional<String?> = Optional.Absent,
  val upload: Optional<List<String?>?> = Optional.Absent,
  val notes: Optional<List<String?>?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<AddTeamFileMutation.Data> {

  override fun adapter(): Adapter<Data> = AddTeamFileMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AddTeamFileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(AddTeamFileMutationSelections.__root)
    return builder.build()
  }

  /**
   * teamFileAdd is a nullable String scalar, so a null reply decodes to Data(null).
   */
  data class Data(
    val teamFileAdd: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    /**
     * The variable $upload is passed to the field argument uploads, so the Kotlin property upload
     * feeds uploads on the server.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddTeamFile(\$teamId: String, \$upload: [String], \$notes: [String]) { teamFileAdd(teamId: \$teamId, uploads: \$upload, notes: \$notes) }"

    const val OPERATION_ID: String =
        "17bb2797974eaa745e85e448f5fcc248ef84e0818967540f50a6638257d66649"

    const val OPERATION_NAME: String = "AddTeamFile"
  }
}
