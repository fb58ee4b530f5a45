/*
 * Converts the UpdateScheduledPostMutation response to and from UpdateScheduledPostMutation.Data.
 * The response's only field, postUpdateScheduled, is a nullable list of nullable strings.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.dratebex.api.graphql.UpdateScheduledPostMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

public object UpdateScheduledPostMutation_ResponseAdapter {
  public object Data : Adapter<UpdateScheduledPostMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postUpdateScheduled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateScheduledPostMutation.Data {
      // Stays null when the key is missing or when its value is JSON null.
      var _postUpdateScheduled: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter is built from the inside out: NullableStringAdapter reads each element,
          // list() reads the array, and nullable() lets the whole value be null. For example,
          // ["a", null] becomes listOf("a", null).
          0 -> _postUpdateScheduled = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateScheduledPostMutation.Data(
        postUpdateScheduled = _postUpdateScheduled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateScheduledPostMutation.Data
    ) {
      writer.name("postUpdateScheduled")
      // Writing uses the same composition as reading, so a value written here reads back equal.
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.postUpdateScheduled)
    }
  }
}
