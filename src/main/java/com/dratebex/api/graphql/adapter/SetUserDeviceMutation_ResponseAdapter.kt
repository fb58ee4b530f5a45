/*
 * Reads and writes SetUserDeviceMutation.Data, whose one nullable field, setUserDevice, comes from
 * the JSON key of the same name.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeviceMutation_ResponseAdapter {
  public object Data : Adapter<SetUserDeviceMutation.Data> {
    /**
     * setUserDevice must stay at index 0, because the when branch below matches on that index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("setUserDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserDeviceMutation.Data {
      var setUserDevice: String? = null

      // Each name selectName maps to 0 sets the value, and a later duplicate replaces an earlier
      // one. Any other result ends reading, leaving the value null if the key was never seen.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setUserDevice = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserDeviceMutation.Data(
        setUserDevice = setUserDevice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserDeviceMutation.Data
    ) {
      // Always emits the setUserDevice key, writing a JSON null when the value is null.
      writer.name("setUserDevice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setUserDevice)
    }
  }
}
