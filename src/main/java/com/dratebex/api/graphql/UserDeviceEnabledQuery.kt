/*
 * Defines one GraphQL query that sends a token and an optional verify value and reads back the
 * single nullable Boolean field userDeviceEnabled. The constructor holds the variables, and
 * serializeVariables hands this instance to the variables adapter. adapter() turns the response
 * JSON into Data, and rootField() supplies the compiled selections rooted at the Query type. id,
 * document and name each return a constant from the companion object.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.UserDeviceEnabledQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.UserDeviceEnabledQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.UserDeviceEnabledQuerySelections
import com.dratebex.api.graphql.type.PushVerification
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Absent and Optional.Present(null) are different values, so a caller can tell an unset verify
 * from one set to null.
 */
data class UserDeviceEnabledQuery(
  val token: String,
  val verify: Optional<PushVerification?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<UserDeviceEnabledQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserDeviceEnabledQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Wraps the generated data adapter as an unbuffered object adapter.
  public override fun adapter(): Adapter<Data> = UserDeviceEnabledQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(UserDeviceEnabledQuerySelections.__root)
      .build()

  /**
   * userDeviceEnabled is nullable, so a parsed result can be null as well as true or false.
   */
  data class Data(
    val userDeviceEnabled: Boolean?,
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    /**
     * id() returns this fixed string as it stands.
     */
    public const val OPERATION_ID: String =
        "e6d9224df882d301e079a050a19c3ff643b9e7ed676b6ac1c54f5b1dd102460d"

    /**
     * The variable types match the constructor. $token is String!, so token is a plain String.
     * $verify is nullable, so verify can be left at its Optional.a_2 default.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query UserDeviceEnabled(\$token: String!, \$verify: PushVerification) { userDeviceEnabled(token: \$token, verify: \$verify) }"

    /**
     * This equals the operation name written after "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "UserDeviceEnabled"
  }
}
