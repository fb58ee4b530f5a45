/*
 * Describes the SetUserAuth mutation, which sends the current password with any new password,
 * email, phone number and phone country code to the server's setUserAuth field. Only password must
 * be given; each other input is wrapped in Optional and defaults to Absent. serializeVariables
 * hands all five to the generated variables adapter, and adapter() parses the reply into Data,
 * whose one nullable string carries the field's result.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserAuthMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserAuthMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserAuthMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SetUserAuthMutation(
  val password: String,
  val newPassword: Optional<String?> = Optional.Absent,
  val newEmail: Optional<String?> = Optional.Absent,
  val newPhoneNumber: Optional<String?> = Optional.Absent,
  val newPhoneNumberCountryCode: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserAuthMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    SetUserAuthMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetUserAuthMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUserAuthMutationSelections.__root)
    return builder.build()
  }

  /**
   * setUserAuth holds the field's raw string result and is null when the server returns null.
   */
  data class Data(
    val setUserAuth: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "245dbe6ceafff84d58ee8b3e135ba9ff5a5b40a3a8617205d8c7f5481e8c8016"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserAuth(${'$'}password: String!, ${'$'}newPassword: String, ${'$'}newEmail: String, ${'$'}newPhoneNumber: String, ${'$'}newPhoneNumberCountryCode: String) { setUserAuth(password: ${'$'}password, newPassword: ${'$'}newPassword, newEmail: ${'$'}newEmail, newPhoneNumber: ${'$'}newPhoneNumber, newPhoneNumberCountryCode: ${'$'}newPhoneNumberCountryCode) }"

    const val OPERATION_NAME: String = "SetUserAuth"
  }
}
