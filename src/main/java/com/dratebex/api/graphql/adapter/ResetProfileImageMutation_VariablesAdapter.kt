package com.dratebex.api.graphql.adapter

import shared.ComposeEndGroupHelper
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.ResetProfileImageMutation

public object ResetProfileImageMutation_VariablesAdapter :
    ResponseAdapter<ResetProfileImageMutation> {
  /**
   * These adapters are input-only, so reading variables back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResetProfileImageMutation = throw ComposeEndGroupHelper.inputTypeError(reader, "reader",
          customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetProfileImageMutation
  ) {
    // imageType is required and always written. teamId is written only when Present, so Absent
    // omits the key while Present(null) sends null.
    writer.name("imageType")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.imageType)
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.teamId)
    }
  }
}
