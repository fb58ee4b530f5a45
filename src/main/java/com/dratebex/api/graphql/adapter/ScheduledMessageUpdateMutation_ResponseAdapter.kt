/*
 * Converts the scheduled-message update mutation's response data between JSON and
 * ScheduledMessageUpdateMutation.Data, which holds one nullable string. Neither method opens or
 * closes the surrounding object, so the caller must do that.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ScheduledMessageUpdateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object ScheduledMessageUpdateMutation_ResponseAdapter {
  public object Data : Adapter<ScheduledMessageUpdateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "scheduledMessageUpdate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledMessageUpdateMutation.Data {
      // Stays null unless the key is read, so a response without it still produces a Data.
      var scheduledMessageUpdate: String? = null

      while (true) {
        // Index 0 is the only listed name. Any other result from selectName ends the loop, and a
        // repeated key keeps the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledMessageUpdate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScheduledMessageUpdateMutation.Data(
        scheduledMessageUpdate = scheduledMessageUpdate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduledMessageUpdateMutation.Data
    ) {
      // Uses the same key that fromJson matches, so written output reads back through this
      // adapter.
      writer.name("scheduledMessageUpdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.scheduledMessageUpdate)
    }
  }
}
