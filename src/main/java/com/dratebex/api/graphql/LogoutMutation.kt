/*
 * Describes the Logout GraphQL mutation, whose two optional variables are deviceToken and appId.
 * serializeVariables writes them through LogoutMutation_VariablesAdapter, and adapter() parses the
 * response into Data holding the nullable logout string. The companion constants supply the
 * document, id and name.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.LogoutMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.LogoutMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.LogoutMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables default to Optional.Absent, so LogoutMutation() with no arguments is valid and
 * equals any other instance built the same way.
 */
data class LogoutMutation(
  val deviceToken: Optional<String?> = Optional.Absent,
  val appId: Optional<String?> = Optional.Absent
) : 

com.apollographql.apollo3.api.Mutation<LogoutMutation.Data> {
  override fun adapter(): Adapter<Data> = LogoutMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = LogoutMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Uses the same root-field setup as Login, but with LogoutMutationSelections.__root as the
   * selection tree under "data".
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(LogoutMutationSelections.__root)
    .build()

  data class Data(

    val logout: String?
  ) : 
    com.apollographql.apollo3.api.Mutation.Data
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Data) return false
    if (logout != other.logout) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31*result + (logout?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "Data(logout=" + logout + ')'
}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LogoutMutation) return false
    if (deviceToken != other.deviceToken) return false
    if (appId != other.appId) return false
    return true
  }

  /**
   * Mixes in deviceToken first and appId second, so swapping the two values generally changes the
   * hash even though each field is hashed the same way.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31*result + (deviceToken?.hashCode() ?: 0)
    result = 31*result + (appId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "LogoutMutation(deviceToken=" + deviceToken + ", appId=" + appId +
      ')'

  companion object {
    const val OPERATION_ID: String =
        "62cbb74f72b16207a15f918418fd0075ae0de21c5b3ac73445af466dd784df2d"

    const val OPERATION_NAME: String = "Logout"

    /**
     * ${'$'} yields a literal dollar sign, keeping $deviceToken and $appId as GraphQL variable
     * references in the text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation Logout(${'$'}deviceToken: String, ${'$'}appId: String) { logout(deviceToken: ${'$'}deviceToken, appId: ${'$'}appId) }"
  }
}
