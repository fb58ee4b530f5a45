/*
 * Converts the data payload of the calendar-access deletion mutation, which holds one nullable
 * string, calendarAccessDelete. fromJson reads the fields of an object the caller has already
 * opened and keeps only that key. toJson writes the key and value back, an explicit null included,
 * and leaves beginning and ending the object to the caller.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteCalendarAccessMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object DeleteCalendarAccessMutation_ResponseAdapter {
  public object Data : Adapter<DeleteCalendarAccessMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("calendarAccessDelete")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCalendarAccessMutation.Data {
      var _calendarAccessDelete: String? = null
      // Each iteration consumes one field, and any selectName result other than index 0 ends the
      // loop; an absent key leaves the value null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _calendarAccessDelete =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      writer.name("calendarAccessDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.calendarAccessDelete)
    }
  }
}
