package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.EventAttendingUpdateMutation

/**
 * Maps the eventAttending result to and from JSON. The field is a nullable string.
 */
public object EventAttendingUpdateMutation_ResponseAdapter {
  public object Data : ResponseAdapter<EventAttendingUpdateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("eventAttending")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventAttendingUpdateMutation.Data {
      var _eventAttending: String? = null
      while (true) {
        // Any result other than 0 ends the loop. A missing eventAttending leaves the value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eventAttending = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      // The name is always written, so a null value becomes an explicit JSON null.
      writer.name("eventAttending")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventAttending)
    }
  }
}
