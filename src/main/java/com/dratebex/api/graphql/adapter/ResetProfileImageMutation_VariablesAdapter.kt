/*
 * Writes the profile-image reset mutation's variables into a JSON object the caller has opened:
 * imageType every time, and teamId only when present. Reading variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ResetProfileImageMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object ResetProfileImageMutation_VariablesAdapter :
    Adapter<ResetProfileImageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResetProfileImageMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetProfileImageMutation
  ) {
    // imageType is written with the non-null string adapter and no presence check, so it appears
    // in every payload.
    writer.name("imageType")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageType)
    // Optional.Absent omits the teamId key, while Optional.Present(null) writes "teamId": null
    // through the unwrapping present() adapter.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamId)
    }
  }
}
