/*
 * Converts the scheduled-message deletion mutation's response data between JSON and
 * ScheduledMessageDeleteMutation.Data, which holds one nullable string. Neither method opens or
 * closes the surrounding object, so the caller must do that.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ScheduledMessageDeleteMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object ScheduledMessageDeleteMutation_ResponseAdapter {
  public object Data : Adapter<ScheduledMessageDeleteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "scheduledMessageDelete",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledMessageDeleteMutation.Data {
      // Stays null unless the key is read, so a response without it still yields a Data.
      var scheduledMessageDelete: String? = null

      while (true) {
        // Index 0 is the only listed name. Any other result ends the loop, and a repeated key
        // leaves the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledMessageDelete = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScheduledMessageDeleteMutation.Data(
        scheduledMessageDelete = scheduledMessageDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduledMessageDeleteMutation.Data
    ) {
      writer.name("scheduledMessageDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.scheduledMessageDelete)
    }
  }
}
