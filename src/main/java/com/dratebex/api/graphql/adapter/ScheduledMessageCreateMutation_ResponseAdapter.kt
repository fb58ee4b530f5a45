/*
 * Converts the scheduled-message creation mutation's response data between JSON and
 * ScheduledMessageCreateMutation.Data, which holds one nullable string. Neither method opens or
 * closes the surrounding object, so the caller must do that.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.ScheduledMessageCreateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object ScheduledMessageCreateMutation_ResponseAdapter {
  public object Data : Adapter<ScheduledMessageCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "scheduledMessageCreate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledMessageCreateMutation.Data {
      // Stays null unless the key is read, so a response lacking it still builds a Data.
      var scheduledMessageCreate: String? = null

      while (true) {
        // Index 0 is the one listed name. Any other result ends the loop, and a repeated key keeps
        // the last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledMessageCreate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScheduledMessageCreateMutation.Data(
        scheduledMessageCreate = scheduledMessageCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduledMessageCreateMutation.Data
    ) {
      writer.name("scheduledMessageCreate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.scheduledMessageCreate)
    }
  }
}
