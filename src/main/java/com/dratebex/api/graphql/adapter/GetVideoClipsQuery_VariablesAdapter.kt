/*
 * Writes the clip-list query's paging and filter variables as JSON name/value pairs. Each of the
 * six variables is an Optional and is written only when Present. The keys are written in a fixed
 * order. fromJson always throws, since variables are only ever sent.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetVideoClipsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object GetVideoClipsQuery_VariablesAdapter : Adapter<GetVideoClipsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVideoClipsQuery
  ) {
    // Absent leaves the key out, while Present(null) writes an explicit null. For example, startId
    // = Present("a"), direction = Present(null) and everything else Absent produce "startId": "a",
    // "direction": null.
    if (value.startId is Optional.Present) {
      writer.name("startId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startId)
    }

    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.direction)
    }

    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      // perPage is written as a JSON number rather than a string, and only when Present.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }

    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uploadId)
    }

    if (value.isOriginal is Optional.Present) {
      writer.name("isOriginal")
      // isOriginal is written as a JSON boolean, or null if Present(null).
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isOriginal)
    }

    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      // teamId is the last key written and follows the same Present-only rule as the others.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }

  }
}
