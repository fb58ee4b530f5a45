/*
 * Serializes the complaint-creation mutation's arguments into the variables JSON object and
 * refuses to read them back. targetId and reason are always written, while token and postId are
 * written only when wrapped in Optional.Present, so Optional.Absent leaves the key out entirely.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateComplaintMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object CreateComplaintMutation_VariablesAdapter : Adapter<CreateComplaintMutation> {
  /**
   * Arguments only travel outbound, so any attempt to parse this type throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateComplaintMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateComplaintMutation,
  ) {
    writer.name("targetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetId)
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    // Present(null) still writes "token": null, which differs from leaving the key out when the
    // value is Absent.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.token)
    }
    if (value.postId is Optional.Present) {
      writer.name("postId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.postId)
    }
  }
}
