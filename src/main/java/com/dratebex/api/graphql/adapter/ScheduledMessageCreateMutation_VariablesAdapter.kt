/*
 * Writes the scheduled-message creation mutation's single variable, input, into a JSON object the
 * caller has opened. Decoding variables throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ScheduledMessageCreateMutation
import com.dratebex.api.graphql.type.adapter.ScheduledMessageInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object ScheduledMessageCreateMutation_VariablesAdapter :
    Adapter<ScheduledMessageCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledMessageCreateMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledMessageCreateMutation
  ) {
    writer.name("input")
    // obj(false) wraps the input-type adapter so that the wrapper emits the begin and end of a
    // nested JSON object under "input", without buffering.
    ScheduledMessageInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
