/*
 * Describes the SetUserDeactivate mutation to the Apollo client: the constructor holds its
 * variables, serializeVariables writes them into the request, and the response's data object is
 * parsed through adapter() into Data. document(), id() and name() return the companion constants,
 * so they do not vary with the variables.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserDeactivateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserDeactivateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserDeactivateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SetUserDeactivateMutation(
  public val password: String,
  // Left out of the request unless given
  public val deleteUser: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetUserDeactivateMutation.Data> {
  /**
   * Wraps the generated Data adapter as an object adapter with buffering off.
   */
  public override fun adapter(): Adapter<Data> =
      SetUserDeactivateMutation_ResponseAdapter.Data.obj(false)

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Built anew on each call: a root field named data of the Mutation type, carrying the generated
   * selections.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUserDeactivateMutationSelections.__root)
    return builder.build()
  }

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // For example, with deleteUser left Absent only password is written, while
    // Optional.Present(null) writes an explicit null.
    SetUserDeactivateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * userDeactivate has no subfields in the document, so it is read as a nullable String.
   */
  public data class Data(
    public val userDeactivate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "d624c10e4d6552465db4ece6fadd07b6fc17006bbf65d153f3ba2b48c28853d1"

    public const val OPERATION_NAME: String = "SetUserDeactivate"

    /**
     * $password is String! and $deleteUser is a nullable Boolean, so password is always sent while
     * deleteUser can be left out; this matches the non-null and Optional-wrapped properties.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetUserDeactivate(${'$'}password: String!, ${'$'}deleteUser: Boolean) { userDeactivate(password: ${'$'}password, deleteUser: ${'$'}deleteUser) }"
  }
}
