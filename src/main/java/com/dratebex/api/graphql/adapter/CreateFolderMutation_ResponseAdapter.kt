/*
 * Reads and writes the data payload of the folder-creation mutation, which holds one nullable
 * string, folderCreate. fromJson scans the fields of an object the caller has already opened and
 * keeps only the known key, and toJson emits that key without opening or closing an object itself.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateFolderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object CreateFolderMutation_ResponseAdapter {
  public object Data : Adapter<CreateFolderMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("folderCreate")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateFolderMutation.Data {
      var _folderCreate: String? = null
      // Each pass handles one field, and any selectName result other than 0 ends the scan, leaving
      // null if folderCreate never appeared.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _folderCreate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateFolderMutation.Data(
        folderCreate = _folderCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateFolderMutation.Data,
    ) {
      writer.name("folderCreate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.folderCreate)
    }
  }
}
