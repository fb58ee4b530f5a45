/*
 * Writes the variables of SetVideoViewedMutation as JSON object entries in a fixed order; fromJson
 * always throws, since these variables are never read back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dratebex.api.graphql.SetVideoViewedMutation

public object SetVideoViewedMutation_VariablesAdapter : Adapter<SetVideoViewedMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetVideoViewedMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetVideoViewedMutation,
  ) {
    // uploadId, duration and currentTime are required and written on every call, while postId and
    // percentViewed appear only when they are Optional.Present.
    writer.name("uploadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.uploadId)
    if (value.postId is Optional.Present) {
      writer.name("postId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.postId)
    }
    // Example: uploadId "u1", postId Absent, duration 120.0, currentTime 30.0 and percentViewed
    // Present(25) produce the keys uploadId, duration, currentTime and percentViewed, with no
    // postId key.
    writer.name("duration")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("currentTime")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.currentTime)
    // Present(null) still writes "percentViewed": null, unlike Absent, which writes nothing.
    if (value.percentViewed is Optional.Present) {
      writer.name("percentViewed")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.percentViewed)
    }
  }
}
