package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetUserPhotoMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserPhotoMutation_ResponseAdapter {
  public object Data : Adapter<SetUserPhotoMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userSetPhoto")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserPhotoMutation.Data {
      // Left null if userSetPhoto never appears, so Data is still built for a response without it.
      var userSetPhoto: String? = null

      loop@ while (true) {
        // Only index 0 is consumed; any other result breaks out, and a duplicate key leaves the
        // last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userSetPhoto = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserPhotoMutation.Data(
        userSetPhoto = userSetPhoto
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserPhotoMutation.Data
    ) {
      // The key is always emitted, with null when userSetPhoto is null.
      writer.name("userSetPhoto")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.userSetPhoto)
    }
  }
}
