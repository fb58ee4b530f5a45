/*
 * Describes the SetUserPrivacy GraphQL mutation, which sends one required privacy string and
 * returns the nullable string field userPrivacy. Here privacy is a plain non-null String matching
 * String! in the document, so no Optional wrapper is involved. Apollo calls serializeVariables to
 * write it and adapter() to read the reply into Data.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.SetUserPrivacyMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserPrivacyMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserPrivacyMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * SetUserPrivacyMutation is used to update the privacy field on the user account.
 */
data class SetUserPrivacyMutation(
  val privacy: String
) : com.apollographql.apollo3.api.Mutation<SetUserPrivacyMutation.Data> {
  data class Data(
    val userPrivacy: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  override fun adapter(): Adapter<Data> = SetUserPrivacyMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * id() returns the fixed OPERATION_ID string, and name() returns SetUserPrivacy, the operation
   * name used in the document.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      "data",
      Mutation.type
    )
    builder.selections(SetUserPrivacyMutationSelections.__root)
    return builder.build()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    SetUserPrivacyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "93ad69bb24d7bed8965162bd26d77dd44b0d70377806d81251e0c37ab021cef7"

    const val OPERATION_NAME: String = "SetUserPrivacy"

    /**
     * ${'$'} yields a literal $ inside the raw string, so the text reads $privacy: String!, a
     * required argument.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation SetUserPrivacy(${'$'}privacy: String!) { userPrivacy(privacy: ${'$'}privacy) }"""
  }
}
