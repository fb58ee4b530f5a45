package com.dratebex.api.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.dratebex.api.graphql.UserDeviceEnabledQuery

object UserDeviceEnabledQuery_ResponseAdapter {

  object Data : Adapter<UserDeviceEnabledQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userDeviceEnabled")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDeviceEnabledQuery.Data {
      // This stays null if the response lacks userDeviceEnabled, so callers get null instead of an
      // error.
      var userDeviceEnabled: Boolean? = null

      // selectName returns an index into RESPONSE_NAMES; any other result ends the object.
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
      // The key is always written, with a JSON null when the value is null.
      writer.name("userDeviceEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDeviceEnabled)
    }
  }
}
