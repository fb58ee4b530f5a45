/*
 * Writes the variables of an UploadDeleteMutation as a JSON object. id is written on every call,
 * and teamId only when it is Optional.Present. Reading variables back always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UploadDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object UploadDeleteMutation_VariablesAdapter : Adapter<UploadDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadDeleteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadDeleteMutation,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Absent teamId leaves the key out, while Present(null) writes "teamId":null, so the JSON
    // keeps the two cases apart.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
  }
}
