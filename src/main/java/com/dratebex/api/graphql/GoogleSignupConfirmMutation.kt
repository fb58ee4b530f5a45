/*
 * Describes a GraphQL mutation that sends one required code and gets back a confirm token and a
 * logged-in flag. Apollo calls serializeVariables to write the code and uses the response adapter
 * to build Data. The companion object's id, name and document identify the request.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GoogleSignupConfirmMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.GoogleSignupConfirmMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.GoogleSignupConfirmMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * code is non-null because the document declares it String!, so a value must always be supplied.
 */
data class GoogleSignupConfirmMutation(
  val code: String
) : com.apollographql.apollo3.api.Mutation<GoogleSignupConfirmMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GoogleSignupConfirmMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GoogleSignupConfirmMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(GoogleSignupConfirmMutationSelections.__root).build()

  /**
   * Null when the response carries no object for this field, so check it before reading the token
   * or flag.
   */
  data class Data(
    val googleWebSignupConfirm: GoogleWebSignupConfirm?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Both fields are nullable, so callers must handle a missing token and a missing flag
   * separately.
   */
  data class GoogleWebSignupConfirm(
    val confirmToken: String?,
    val loggedIn: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "990a8f43c7af609cc2e84cbeaa542869f2a6ec5e5edd8828f5ab08b8d4254776"

    val OPERATION_DOCUMENT: String
      get() = "mutation GoogleSignupConfirm(${'$'}code: String!) { googleWebSignupConfirm(code: ${'$'}code) { confirmToken loggedIn } }"

    const val OPERATION_NAME: String = "GoogleSignupConfirm"
  }
}
