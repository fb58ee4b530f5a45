package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateFolderMutation

/**
 * Every variable here is optional, so a value with all of them absent writes no keys at all.
 * fromJson always throws because variables are only sent.
 */
public object CreateFolderMutation_VariablesAdapter : Adapter<CreateFolderMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateFolderMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateFolderMutation,
  ) {
    // Each key is written only when Present; Present(null) sends an explicit null, while an absent
    // value omits the key.
    if (value.parentFolderId is Optional.Present) {
      writer.name("parentFolderId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.parentFolderId)
    }
    if (value.folderName is Optional.Present) {
      writer.name("folderName")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.folderName)
    }
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.ownerId)
    }
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.uploadId)
    }
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      Adapters.present(Adapters.h).toJson(writer, customScalarAdapters, value.sortBy)
    }
  }
}
