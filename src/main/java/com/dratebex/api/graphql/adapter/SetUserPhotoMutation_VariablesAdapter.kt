package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetUserPhotoMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserPhotoMutation_VariablesAdapter : Adapter<SetUserPhotoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserPhotoMutation {
    // Always throws, since variables are write-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserPhotoMutation
  ) {
    // uploadId is required and always written first, through the non-null string adapter.
    writer.name("uploadId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uploadId)
    // imageType goes through imageTypeAdapter only when Present; Absent omits the key.
    if (value.imageType is Optional.Present) {
      writer.name("imageType")
      Adapters.present(Adapters.imageTypeAdapter).toJson(writer, customScalarAdapters,
          value.imageType)
    }
  }
}
