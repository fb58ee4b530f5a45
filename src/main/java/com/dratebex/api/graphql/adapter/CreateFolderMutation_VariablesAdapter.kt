/*
 * Writes the folder-creation mutation's arguments into the variables object and fails on any
 * attempt to read them back. Every argument is optional, so each key is emitted only when its
 * value is Optional.Present, in the order parentFolderId, folderName, ownerId, uploadId, sortBy.
 * When all five are Absent, nothing is written.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateFolderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object CreateFolderMutation_VariablesAdapter : Adapter<CreateFolderMutation> {
  /**
   * Throws IllegalStateException because these arguments are only serialized, never parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateFolderMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateFolderMutation,
  ) {
    if (value.parentFolderId is Optional.Present) {
      writer.name("parentFolderId")
      // present() unwraps the Optional.Present before the nullable string adapter writes its
      // contents.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.parentFolderId)
    }
    if (value.folderName is Optional.Present) {
      writer.name("folderName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.folderName)
    }
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.ownerId)
    }
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.uploadId)
    }
    // sortBy is the only integer argument: Present(null) writes "sortBy": null, while Present(3)
    // writes "sortBy": 3.
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sortBy)
    }
  }
}
