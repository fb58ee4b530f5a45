/*
 * Converts the JSON response of the folder-item-deleting mutation to and from its Data holder,
 * which carries one nullable string. fromJson scans the response object's names and keeps the
 * folderDelete value, and toJson writes that one field back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteFolderItemMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object DeleteFolderItemMutation_ResponseAdapter {
  public object Data : Adapter<DeleteFolderItemMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("folderDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteFolderItemMutation.Data {
      var _folderDelete: String? = null
      while (true) {
        // Index 0 is folderDelete, and any other result of selectName ends the loop. If the field
        // never appears, _folderDelete stays null and Data is built with null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _folderDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteFolderItemMutation.Data(
          folderDelete = _folderDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteFolderItemMutation.Data,
    ) {
      // The name is written even when the value is null, so the output always has the folderDelete
      // key.
      writer.name("folderDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.folderDelete)
    }
  }
}
