/*
 * Maps the follower-notifications mutation result, a single nullable string named
 * followerSetNotifications, between JSON and SetFollowerNotificationsMutation.Data. Neither method
 * opens or closes the surrounding JSON object, because the caller does that.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetFollowerNotificationsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetFollowerNotificationsMutation_ResponseAdapter {
  public object Data : Adapter<SetFollowerNotificationsMutation.Data> {
    /**
     * fromJson only acts on index 0 of this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("followerSetNotifications")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetFollowerNotificationsMutation.Data {
      var _followerSetNotifications: String? = null
      // Any selectName result other than 0 ends reading; a missing key leaves the field null, and
      // a duplicated key keeps its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _followerSetNotifications = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SetFollowerNotificationsMutation.Data(
        followerSetNotifications = _followerSetNotifications
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetFollowerNotificationsMutation.Data
    ) {
      // The key is written even for null, giving a JSON null value.
      writer.name("followerSetNotifications")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.followerSetNotifications)
    }
  }
}
