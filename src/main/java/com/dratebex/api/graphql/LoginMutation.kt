/*
 * Describes the Login GraphQL mutation for the Apollo runtime. The six constructor values are the
 * operation's variables, and serializeVariables hands them to LoginMutation_VariablesAdapter when
 * the request is built. adapter() parses the response into Data, whose single login field holds
 * the mutation's nullable string result. document(), id() and name() return the companion
 * constants, so the runtime can send the operation text, its fixed id string or its name.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.LoginMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.LoginMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.LoginMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only password is required, matching the non-null String! in the document; the other variables
 * default to Optional.Absent. Absent is a different value from Optional.Present(null), so equals
 * and hashCode below compare the wrappers rather than only the inner values.
 */
data class LoginMutation(
  val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val userId: Optional<String?> = Optional.Absent,
  val password: String,
  val verifyOnly: Optional<Boolean?> = Optional.Absent,
  val loginToken: Optional<String?> = Optional.Absent
) : 

com.apollographql.apollo3.api.Mutation<LoginMutation.Data> {
  override fun adapter(): Adapter<Data> = LoginMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = LoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Roots the selection tree from LoginMutationSelections at a "data" field of the Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(LoginMutationSelections.__root)
    .build()

  data class Data(

    val login: String?
  ) : 
    com.apollographql.apollo3.api.Mutation.Data
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Data) return false
    if (login != other.login) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // With login null this yields 0; with login "x" it yields 31*0 + 120 = 120.
    result = 31*result + (login?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "Data(login=" + login + ')'
}

  /**
   * Compares all six variables in turn, so two mutations that differ only in a variable left
   * Absent versus one set to null are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginMutation) return false
    if (phoneNumberCountryCode != other.phoneNumberCountryCode) return false
    if (phoneNumber != other.phoneNumber) return false
    if (userId != other.userId) return false
    if (password != other.password) return false
    if (verifyOnly != other.verifyOnly) return false
    if (loginToken != other.loginToken) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31*result + (phoneNumberCountryCode?.hashCode() ?: 0)
    result = 31*result + (phoneNumber?.hashCode() ?: 0)
    result = 31*result + (userId?.hashCode() ?: 0)
    result = 31*result + password.hashCode()
    result = 31*result + (verifyOnly?.hashCode() ?: 0)
    result = 31*result + (loginToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LoginMutation(phoneNumberCountryCode=" + phoneNumberCountryCode + ", phoneNumber=" +
      phoneNumber + ", userId=" + userId + ", password=" + password + ", verifyOnly=" + verifyOnly +
      ", loginToken=" + loginToken + ')'

  companion object {
    const val OPERATION_ID: String =
        "5276ae0692964081974bdd5e2889c9193f5fbf0b3c2fc8ac54e4d29dbb52c6fc"

    const val OPERATION_NAME: String = "Login"

    /**
     * Each ${'$'} inserts a literal dollar sign, so the text keeps GraphQL variable references
     * such as $password instead of Kotlin string templates. The getter rebuilds the string on
     * every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation Login(${'$'}phoneNumberCountryCode: String, ${'$'}phoneNumber: String, ${'$'}userId: String, ${'$'}password: String!, ${'$'}verifyOnly: Boolean, ${'$'}loginToken: String) { login(phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, phoneNumber: ${'$'}phoneNumber, userId: ${'$'}userId, password: ${'$'}password, verifyOnly: ${'$'}verifyOnly, loginToken: ${'$'}loginToken) }"
  }
}
