/*
 * Converts the notification-viewed mutation response to and from
 * SetNotificationViewedMutation.Data, whose one nullable string comes from the key
 * notificationViewed. fromJson reads fields from an object the caller has opened until selectName
 * gives anything other than index 0, then builds Data. toJson writes the same key back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.SetNotificationViewedMutation

public object SetNotificationViewedMutation_ResponseAdapter {
  public object Data : Adapter<SetNotificationViewedMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("notificationViewed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetNotificationViewedMutation.Data {
      var _notificationViewed: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated notificationViewed key overwrites the earlier value, and a missing one
          // leaves the field null.
          0 -> _notificationViewed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetNotificationViewedMutation.Data(
        notificationViewed = _notificationViewed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetNotificationViewedMutation.Data,
    ) {
      writer.name("notificationViewed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notificationViewed)
    }
  }
}
