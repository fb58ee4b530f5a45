/*
 * Reads and writes the response data of UserDeviceEnabledQuery, whose one field is the nullable
 * boolean userDeviceEnabled.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UserDeviceEnabledQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserDeviceEnabledQuery_ResponseAdapter {

  object Data : Adapter<UserDeviceEnabledQuery.Data> {
    /**
     * selectName returns positions in this list, so index 0 means userDeviceEnabled.
     */
    val RESPONSE_NAMES: List<String> = listOf("userDeviceEnabled")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDeviceEnabledQuery.Data {
      var userDeviceEnabled: Boolean? = null

      // The loop assigns only on index 0 and stops on any other result. A missing key leaves the
      // value null, and a repeated key keeps the last value read.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userDeviceEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDeviceEnabledQuery.Data(
        userDeviceEnabled = userDeviceEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDeviceEnabledQuery.Data,
    ) {
      // A null value is still written under its key, as "userDeviceEnabled":null, not left out.
      writer.name("userDeviceEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDeviceEnabled)
    }
  }
}
