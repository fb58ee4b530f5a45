/*
 * Converts the data of EventDeleteMutation between JSON and EventDeleteMutation.Data, which holds
 * a single nullable string, eventDelete. Parsing and writing use that one key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventDeleteMutation_ResponseAdapter {
  /**
   * @see EventDeleteMutation.Data
   */
  object Data : Adapter<EventDeleteMutation.Data> {
    /**
     * The when in fromJson maps index 0 of this list to eventDelete, so the list order must match
     * its branches.
     */
    val RESPONSE_NAMES = listOf<String>("eventDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventDeleteMutation.Data {
      var _eventDelete: String? = null
      // Keys are read until selectName returns anything other than 0. If eventDelete never
      // appears, Data is built with null, and a repeated key keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eventDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventDeleteMutation.Data(
        eventDelete = _eventDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventDeleteMutation.Data
    ) {
      // The key is always written, as JSON null when eventDelete is null.
      writer.name("eventDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.eventDelete)
    }
  }
}
