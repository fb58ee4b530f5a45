/*
 * Describes a GraphQL mutation that sends a community id and a boolean flag to the
 * followerSetNotifications field and reads back a nullable string. Apollo assembles the request
 * from document() or id() together with serializeVariables(), decodes the reply into Data with
 * adapter(), and walks rootField() for cache normalization. The document marks both arguments
 * non-null, so each request carries both constructor values.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.SetFollowerNotificationsMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetFollowerNotificationsMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetFollowerNotificationsMutationSelections

data class SetFollowerNotificationsMutation(
  val communityId: String,
  val sendNotifications: Boolean,
) : Mutation<SetFollowerNotificationsMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes communityId and sendNotifications together, matching the two required variables in
    // OPERATION_DOCUMENT. For example, sendNotifications = false is sent as an explicit false and
    // is not omitted.
    SetFollowerNotificationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      SetFollowerNotificationsMutation_ResponseAdapter.Data.obj(false)

  /**
   * The root is a CompiledField named data on the schema's Mutation type, whose children come from
   * the generated selections object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Mutation.type).selections(
      SetFollowerNotificationsMutationSelections.__root).build()

  /**
   * The field name must equal the response key followerSetNotifications for the response adapter
   * to map it.
   */
  public data class Data(
    public val followerSetNotifications: String?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "aea090f29e484b7a74e741eb9602a68be4cd09e50eb853c9771eba361f901f80"

    /**
     * ${'$'} yields a literal dollar sign, so the variables appear as $communityId and
     * $sendNotifications in the sent text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetFollowerNotifications(${'$'}communityId: String!, ${'$'}sendNotifications: Boolean!) { followerSetNotifications(communityId: ${'$'}communityId, sendNotifications: ${'$'}sendNotifications) }"

    public const val OPERATION_NAME: String = "SetFollowerNotifications"
  }
}
