/*
 * Writes the log event mutation's two variables, event and then logMessage, as non-null strings;
 * fromJson always throws through error(), because variables are only sent.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.LogEventMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

public object LogEventMutation_VariablesAdapter : Adapter<LogEventMutation> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogEventMutation {
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogEventMutation,
  ) {
    // Both variables are plain StringAdapter writes with no presence check, so every request
    // carries both keys.
    writer.name("event")
    StringAdapter.toJson(writer, customScalarAdapters, value.event)
    writer.name("logMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.logMessage)
  }
}
