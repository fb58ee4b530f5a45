/*
 * Describes the SetUserDeviceDelete mutation to the Apollo client, which calls serializeVariables
 * to put token and appId into the request and parses the response's data object through adapter()
 * into Data. The operation text, id and name come from companion constants shared by every
 * instance, whatever the variable values.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserDeviceDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserDeviceDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserDeviceDeleteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SetUserDeviceDeleteMutation(
  public val token: String,
  // Left out of the request unless given
  public val appId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetUserDeviceDeleteMutation.Data> {
  /**
   * Data is read through the generated response adapter, wrapped as an unbuffered object adapter.
   */
  public override fun adapter(): Adapter<Data> =
      SetUserDeviceDeleteMutation_ResponseAdapter.Data.obj(false)

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * The root is keyed data, the top-level key of a GraphQL response, and typed as Mutation with
   * the generated selections.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUserDeviceDeleteMutationSelections.__root)
    return builder.build()
  }

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // token is always written; appId is written only when Present, so Optional.Present(null) sends
    // null while Absent omits the key.
    SetUserDeviceDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val setUserDeviceDelete: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "7ec461749806488896a6a867810df31d80d67dbfbef867ec238f176af0756f87"

    public const val OPERATION_NAME: String = "SetUserDeviceDelete"

    /**
     * $token is String! and $appId is nullable, matching the required token property and the
     * Optional-wrapped appId that is left out unless given.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetUserDeviceDelete(${'$'}token: String!, ${'$'}appId: String) { setUserDeviceDelete(token: ${'$'}token, appId: ${'$'}appId) }"
  }
}
