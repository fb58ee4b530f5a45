/*
 * Converts SetAllNotificationViewedMutation response data between JSON and its Data class, which
 * holds the single nullable string allNotificationViewed; fromJson scans the object's keys and
 * toJson writes that one field back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.SetAllNotificationViewedMutation

object SetAllNotificationViewedMutation_ResponseAdapter {
  object Data : Adapter<SetAllNotificationViewedMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("allNotificationViewed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAllNotificationViewedMutation.Data {
      var _allNotificationViewed: String? = null
      while (true) {
        // selectName gives the position of the next key in RESPONSE_NAMES, so 0 means
        // allNotificationViewed and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _allNotificationViewed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key or a JSON null both leave allNotificationViewed null here.
      return SetAllNotificationViewedMutation.Data(
        allNotificationViewed = _allNotificationViewed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetAllNotificationViewedMutation.Data,
    ) {
      writer.name("allNotificationViewed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allNotificationViewed)
    }
  }
}
