/*
 * Describes the SetUserPreferences GraphQL mutation, which sets the showWelcomeCard and
 * newsletterOptIn flags and returns the nullable string field userPreferences. Both flags default
 * to Optional.Absent, so a caller passes only the ones to change, wrapped in Optional.Present, and
 * Apollo keeps Absent apart from Present(null). The runtime sends OPERATION_DOCUMENT or
 * OPERATION_ID with the variables written by serializeVariables, then decodes the reply through
 * adapter().
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetUserPreferencesMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserPreferencesMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserPreferencesMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * SetUserPreferencesMutation is used to set preference fields on a user account.
 */
data class SetUserPreferencesMutation(
  val showWelcomeCard: Optional<Boolean?> = Optional.Absent,
  val newsletterOptIn: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserPreferencesMutation.Data> {
  data class Data(
    val userPreferences: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * obj(false) wraps the generated field adapter as an unbuffered object adapter that builds Data.
   */
  override fun adapter(): Adapter<Data> =
      SetUserPreferencesMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the compiled root: a field named data of the schema's Mutation type, carrying the
   * generated selection set for this operation.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      "data",
      Mutation.type
    )
    builder.selections(SetUserPreferencesMutationSelections.__root)
    return builder.build()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    SetUserPreferencesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "84740381604e07c46bf746fe46d8eb1f0ee2ff070537505175e5c9a55538603a"

    const val OPERATION_NAME: String = "SetUserPreferences"

    val OPERATION_DOCUMENT: String
      get() =
        """mutation SetUserPreferences(${'$'}showWelcomeCard: Boolean, ${'$'}newsletterOptIn: Boolean) { userPreferences(showWelcomeCard: ${'$'}showWelcomeCard, newsletterOptIn: ${'$'}newsletterOptIn) }"""
  }
}
