/*
 * Describes the AssignLicenseKey mutation, which sends a license key and a team id and reads back
 * licenseKeyAssign as a nullable string. Both constructor properties are non-null, matching the
 * String! variables in the document. serializeVariables hands this instance to the variables
 * adapter to write them, and the response adapter turns the returned data object into Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.AssignLicenseKeyMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.AssignLicenseKeyMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.AssignLicenseKeyMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class AssignLicenseKeyMutation(
  val licenseKey: String,
  val teamId: String,
) : com.apollographql.apollo3.api.Mutation<AssignLicenseKeyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = AssignLicenseKeyMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AssignLicenseKeyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).apply {
        selections(
          AssignLicenseKeyMutationSelections.__root
        )
      }.build()

  /**
   * licenseKeyAssign is a bare scalar in the document with no sub-selection, so it maps straight
   * to a String?.
   */
  data class Data(
    val licenseKeyAssign: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "b6357bbf5dec06561e5308e5c5b380927df100174c822523cd6deaf6b109a45e"

    const val OPERATION_NAME: String = "AssignLicenseKey"

    /**
     * Variables are declared licenseKey first, then teamId, the same order as the constructor,
     * though GraphQL matches variables by name, not by position.
     */
    val OPERATION_DOCUMENT: String = "mutation AssignLicenseKey(${'$'}licenseKey: String!, ${'$'}teamId: String!) { licenseKeyAssign(licenseKey: ${'$'}licenseKey, teamId: ${'$'}teamId) }"
  }
}
