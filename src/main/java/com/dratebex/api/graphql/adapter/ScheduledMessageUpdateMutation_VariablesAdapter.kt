/*
 * Serializes the variables of ScheduledMessageUpdateMutation into request JSON by writing one
 * "input" field whose object body is produced by ScheduledMessageInput_InputAdapter; reading
 * variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.ScheduledMessageUpdateMutation
import com.dratebex.api.graphql.type.adapter.ScheduledMessageInput_InputAdapter

object ScheduledMessageUpdateMutation_VariablesAdapter : Adapter<ScheduledMessageUpdateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledMessageUpdateMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledMessageUpdateMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so it emits the braces of the nested input object, while the
    // caller must already have opened the surrounding variables object.
    ScheduledMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
