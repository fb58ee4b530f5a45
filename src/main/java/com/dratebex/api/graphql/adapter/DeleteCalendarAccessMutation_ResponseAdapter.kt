package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.DeleteCalendarAccessMutation

public object DeleteCalendarAccessMutation_ResponseAdapter {
  public object Data : Adapter<DeleteCalendarAccessMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("calendarAccessDelete")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCalendarAccessMutation.Data {
      // Stays null when "calendarAccessDelete" never appears, so a missing key and a JSON null
      // look the same to callers.
      var _calendarAccessDelete: String? = null
      while(true) {
        // Index 0 is "calendarAccessDelete"; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _calendarAccessDelete =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteCalendarAccessMutation.Data(
        calendarAccessDelete = _calendarAccessDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteCalendarAccessMutation.Data,
    ) {
      // Always writes the key, emitting null when calendarAccessDelete is null.
      writer.name("calendarAccessDelete")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.calendarAccessDelete)
    }
  }
}
