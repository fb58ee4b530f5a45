/*
 * Describes the SetUserDevice mutation to the Apollo client: its four constructor properties are
 * the variables, serializeVariables writes them, and adapter() parses the response's data object
 * into Data. Required token and platform are plain Strings, so they cannot be omitted; the two
 * optional ones default to Absent. document(), id() and name() return companion constants shared
 * by every instance.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserDeviceMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserDeviceMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserDeviceMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SetUserDeviceMutation(
  public val token: String,
  public val platform: String,
  // Optional values are left out of the request unless given
  public val tokenType: Optional<String?> = Optional.Absent,
  public val appId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetUserDeviceMutation.Data> {
  /**
   * Returns the generated Data adapter wrapped as an object adapter with buffering off.
   */
  public override fun adapter(): Adapter<Data> =
      SetUserDeviceMutation_ResponseAdapter.Data.obj(false)

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Root named data and typed Mutation, built on each call from the generated selections.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUserDeviceMutationSelections.__root)
    return builder.build()
  }

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // For example, SetUserDeviceMutation(token, platform, appId = Optional.Present("x")) writes
    // token, platform and appId but no tokenType key.
    SetUserDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * setUserDevice selects no subfields, so the result is a nullable String.
   */
  public data class Data(
    public val setUserDevice: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "5e84dcbcd73e3a3e79309ac10db374609054fb068d1a7b5bc94b1bf951140d8f"

    public const val OPERATION_NAME: String = "SetUserDevice"

    /**
     * token and platform are String! and must always be supplied; tokenType and appId are
     * nullable, so a property left at its Optional default is kept out of the variables entirely.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetUserDevice(${'$'}token: String!, ${'$'}platform: String!, ${'$'}tokenType: String, ${'$'}appId: String) { setUserDevice(token: ${'$'}token, platform: ${'$'}platform, tokenType: ${'$'}tokenType, appId: ${'$'}appId) }"
  }
}
