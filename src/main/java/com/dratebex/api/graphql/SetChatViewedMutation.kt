/*
 * Describes a GraphQL mutation that sends one token argument to the chatViewed field and reads
 * back a nullable string. Apollo builds the request from document() or id() plus
 * serializeVariables(). It parses the reply into Data through adapter() and uses rootField() as
 * the selection tree for its cache. Every override reads the companion constants or generated
 * adapters, so an instance carries only the token, and two instances with equal tokens compare
 * equal.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.SetChatViewedMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatViewedMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetChatViewedMutationSelections

data class SetChatViewedMutation(
  val token: String,
) : Mutation<SetChatViewedMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes the token as the value for the non-null $token variable that OPERATION_DOCUMENT
    // declares.
    SetChatViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The unbuffered object adapter reads the response into Data. Here chatViewed stays null when
   * the server returns null.
   */
  public override fun adapter(): Adapter<Data> =
      SetChatViewedMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Mutation.type).selections(
      SetChatViewedMutationSelections.__root).build()

  public data class Data(
    public val chatViewed: String?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "7597a9646096fc380d83584cad0cc9c08ff7a496ae7699717caa97a0169a4fcc"

    /**
     * The ${'$'} template emits a literal dollar sign, so at runtime the text reads $token:
     * String! and chatViewed(token: $token).
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetChatViewed(${'$'}token: String!) { chatViewed(token: ${'$'}token) }"

    public const val OPERATION_NAME: String = "SetChatViewed"
  }
}
