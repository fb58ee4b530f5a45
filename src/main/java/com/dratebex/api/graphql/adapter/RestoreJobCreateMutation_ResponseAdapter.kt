/*
 * Converts the restore-job creation mutation's response data between JSON and
 * RestoreJobCreateMutation.Data. Its only field is a nullable string under the key
 * restoreJobCreate.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RestoreJobCreateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object RestoreJobCreateMutation_ResponseAdapter {
  public object Data : Adapter<RestoreJobCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "restoreJobCreate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreJobCreateMutation.Data {
      // Left null if the response object has no restoreJobCreate key.
      var restoreJobCreate: String? = null

      while (true) {
        // Only index 0 matches, and any other return from selectName breaks out. A second
        // occurrence of the key replaces the first value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> restoreJobCreate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RestoreJobCreateMutation.Data(
        restoreJobCreate = restoreJobCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RestoreJobCreateMutation.Data
    ) {
      // Writes the same key fromJson looks for, so this adapter can read its own output back.
      writer.name("restoreJobCreate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.restoreJobCreate)
    }
  }
}
