/*
 * Defines a GraphQL mutation that passes an email address, phone number, country code, team signup
 * code and team role to the server's userCreate field and reads back a single nullable String.
 * Apollo builds the request from document(), id() and name(), writes the five inputs through
 * serializeVariables, and parses the reply with adapter(). rootField() describes the reply's
 * shape, rooted at the Mutation type; since the result is a scalar, there are no nested types.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All five variables default to Optional.a_2.b and are nullable Strings in the document, so any subset
 * of them may be sent.
 */
data class SetUserCreateMutation(
  val emailAddress: Optional<String?> = Optional.Absent,
  val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val teamSignupCode: Optional<String?> = Optional.Absent,
  val teamRole: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetUserCreateMutation.Data> {
  /**
   * The document has no fragments and no selection set on userCreate, because that field returns a
   * String rather than an object.
   */
  public companion object {
    /**
     * The GraphQL document sent to the server.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          """mutation SetUserCreate(${'$'}emailAddress: String, ${'$'}phoneNumberCountryCode: String, ${'$'}phoneNumber: String, ${'$'}teamSignupCode: String, ${'$'}teamRole: String) { userCreate(emailAddress: ${'$'}emailAddress, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, phoneNumber: ${'$'}phoneNumber, teamSignupCode: ${'$'}teamSignupCode, teamRole: ${'$'}teamRole) }"""

    /**
     * Operation ID that identifies this GraphQL operation.
     */
    public const val OPERATION_ID: String =
        "e69695c40ef1bae15d7453523f5e79565db62ccc1131118a4ede8666fc14d58f"

    /**
     * It must equal the operation name in the document, "SetUserCreate".
     */
    public const val OPERATION_NAME: String = "SetUserCreate"
  }

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Hands all five Optional fields to the generated variables adapter, which writes them as the
    // variables object.
    SetUserCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the data object of the reply into Data through the generated response adapter.
   */
  public override fun adapter(): Adapter<Data> = SetUserCreateMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    // The root is "data" of type Mutation, with selections that hold only the scalar userCreate
    // field.
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUserCreateMutationSelections.__root)
    return builder.build()
  }

  /**
   * userCreate is nullable, so a null from the server decodes to null rather than a parse error.
   */
  public data class Data(
    public val userCreate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data
}
