/*
 * Converts the JSON response of the event-attendance-updating mutation to and from its Data
 * holder, which carries one nullable string. fromJson scans the response object's names and keeps
 * the eventAttending value, and toJson writes that one field back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventAttendingUpdateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object EventAttendingUpdateMutation_ResponseAdapter {
  public object Data : Adapter<EventAttendingUpdateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("eventAttending")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventAttendingUpdateMutation.Data {
      var _eventAttending: String? = null
      while (true) {
        // Index 0 is eventAttending, and any other result of selectName ends the loop. If the
        // field never appears, _eventAttending stays null and Data is built with null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eventAttending = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventAttendingUpdateMutation.Data(
          eventAttending = _eventAttending
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventAttendingUpdateMutation.Data,
    ) {
      // The name is written even when the value is null, so the output always has the
      // eventAttending key.
      writer.name("eventAttending")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventAttending)
    }
  }
}
