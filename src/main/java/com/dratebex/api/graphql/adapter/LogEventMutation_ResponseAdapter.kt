/*
 * Reads and writes the result of the log event mutation, whose data holds only the string field
 * logEvent.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.LogEventMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter

public object LogEventMutation_ResponseAdapter {
  public object Data : Adapter<LogEventMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("logEvent")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogEventMutation.Data {
      var logEvent: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so a null or missing logEvent gives Data with
          // logEvent set to null.
          0 -> logEvent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The returned Data holds whatever was read, and no field is required.
      return LogEventMutation.Data(
        logEvent = logEvent
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LogEventMutation.Data,
    ) {
      writer.name("logEvent")
      // logEvent is always written, as JSON null when it is null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logEvent)
    }
  }
}
