/*
 * Writes the scheduled-message deletion mutation's one variable, id, as a required string into a
 * JSON object the caller has opened. fromJson throws in every case because variables are only
 * sent.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ScheduledMessageDeleteMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object ScheduledMessageDeleteMutation_VariablesAdapter :
    Adapter<ScheduledMessageDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledMessageDeleteMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledMessageDeleteMutation
  ) {
    // Unlike the optional variables, id has no presence check and is written in every payload.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
