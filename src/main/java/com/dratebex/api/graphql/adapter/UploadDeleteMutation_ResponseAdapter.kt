/*
 * Reads and writes the response data of UploadDeleteMutation, whose one field is the nullable
 * string uploadDelete.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UploadDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UploadDeleteMutation_ResponseAdapter {

  object Data : Adapter<UploadDeleteMutation.Data> {
    /**
     * selectName returns positions in this list, so index 0 means uploadDelete.
     */
    val RESPONSE_NAMES: List<String> = listOf("uploadDelete")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadDeleteMutation.Data {
      var uploadDelete: String? = null

      // The loop assigns only when selectName returns 0, and any other result ends it. If the key
      // never appears, uploadDelete stays null; if it repeats, the last value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uploadDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UploadDeleteMutation.Data(
        uploadDelete = uploadDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UploadDeleteMutation.Data,
    ) {
      // The key is written even for a null value, which gives "uploadDelete":null.
      writer.name("uploadDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadDelete)
    }
  }
}
