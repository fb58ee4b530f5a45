/*
 * Converts the calendar access update mutation response between JSON and
 * UpdateCalendarAccessMutation.Data, which carries one nullable string read from
 * calendarAccessUpdate.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateCalendarAccessMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

// @formatter:off
public object UpdateCalendarAccessMutation_ResponseAdapter {
  public object Data : Adapter<UpdateCalendarAccessMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "calendarAccessUpdate"
    )

    /**
     * The property and the JSON key share the name calendarAccessUpdate. selectName returns 0 only
     * for that key, and any other result stops reading, so a response without the key yields
     * Data(calendarAccessUpdate = null).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCalendarAccessMutation.Data {
      var _calendarAccessUpdate: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _calendarAccessUpdate = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return UpdateCalendarAccessMutation.Data(
        calendarAccessUpdate = _calendarAccessUpdate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCalendarAccessMutation.Data
    ) {
      // This mirrors fromJson: the same key is written, followed by the string or an explicit
      // null.
      writer.name("calendarAccessUpdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.calendarAccessUpdate)
    }
  }
}
