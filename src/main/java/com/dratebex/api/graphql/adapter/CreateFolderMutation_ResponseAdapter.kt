package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateFolderMutation

public object CreateFolderMutation_ResponseAdapter {
  public object Data : Adapter<CreateFolderMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("folderCreate")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateFolderMutation.Data {
      // Left null if "folderCreate" never appears, so a missing key reads the same as a JSON null.
      var _folderCreate: String? = null
      while(true) {
        // RESPONSE_NAMES holds one name, so only index 0 is read; anything else stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _folderCreate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateFolderMutation.Data(
        folderCreate = _folderCreate
      )
    }

    /**
     * Always writes the key, emitting null when folderCreate is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateFolderMutation.Data,
    ) {
      writer.name("folderCreate")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.folderCreate)
    }
  }
}
