/*
 * Turns the device-delete mutation's response into SetUserDeviceDeleteMutation.Data and back,
 * carrying the single nullable setUserDeviceDelete string. Only that one key is read or written.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserDeviceDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeviceDeleteMutation_ResponseAdapter {
  public object Data : Adapter<SetUserDeviceDeleteMutation.Data> {
    /**
     * The when branch relies on setUserDeviceDelete sitting at index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("setUserDeviceDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserDeviceDeleteMutation.Data {
      var setUserDeviceDelete: String? = null

      // Every match at index 0 overwrites the value, and any other result from selectName exits
      // the loop. For example, {"setUserDeviceDelete": "ok"} yields Data("ok"), while {} yields
      // Data(null).
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setUserDeviceDelete = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserDeviceDeleteMutation.Data(
        setUserDeviceDelete = setUserDeviceDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserDeviceDeleteMutation.Data
    ) {
      // The key is written even for a null value, which NullableStringAdapter emits as a JSON
      // null.
      writer.name("setUserDeviceDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setUserDeviceDelete)
    }
  }
}
