/*
 * Describes the AppleWebSignupConfirm mutation, which sends one required code string and reads
 * back a nullable object holding confirmToken and loggedIn. Apollo calls serializeVariables to
 * write code into the request variables, and adapter to parse the data object into Data and its
 * nested AppleWebSignupConfirm. Because this is a data class, two mutations with the same code are
 * equal and hash alike.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.AppleWebSignupConfirmMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.AppleWebSignupConfirmMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.AppleWebSignupConfirmMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class AppleWebSignupConfirmMutation(
  val code: String,
) : com.apollographql.apollo3.api.Mutation<AppleWebSignupConfirmMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = AppleWebSignupConfirmMutation_ResponseAdapter.Data.obj()

  /**
   * Passes this instance to the variables adapter, so the non-null code property supplies the
   * String! variable declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AppleWebSignupConfirmMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).apply {
        selections(
          AppleWebSignupConfirmMutationSelections.__root
        )
      }.build()

  data class Data(
    val appleWebSignupConfirm: AppleWebSignupConfirm?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Both fields are nullable, so a response may carry a token, a login flag, both, or neither.
   */
  data class AppleWebSignupConfirm(
    val confirmToken: String?,
    val loggedIn: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "e800a6928161cf10a20155ee36af17c14487d6b7d0856d78234141547be04d7f"

    const val OPERATION_NAME: String = "AppleWebSignupConfirm"

    /**
     * Each ${'$'} escape emits a literal dollar sign, so the text sent reads $code rather than
     * being taken as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String = "mutation AppleWebSignupConfirm(${'$'}code: String!) { appleWebSignupConfirm(code: ${'$'}code) { confirmToken loggedIn } }"
  }
}
