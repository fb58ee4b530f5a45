/*
 * Turns the folder update mutation response into UpdateFolderMutation.Data and back; it holds one
 * nullable string under folderUpdate.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateFolderMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

// @formatter:off
public object UpdateFolderMutation_ResponseAdapter {
  public object Data : Adapter<UpdateFolderMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "folderUpdate"
    )

    /**
     * folderUpdate begins as null and is filled only when selectName matches index 0, and the
     * first non-matching result breaks the loop. For "folderUpdate": "x" the result is
     * Data(folderUpdate = "x"); for a missing key it stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateFolderMutation.Data {
      var _folderUpdate: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _folderUpdate = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return UpdateFolderMutation.Data(
        folderUpdate = _folderUpdate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateFolderMutation.Data
    ) {
      // The key is written before the value, and JSON null is emitted when folderUpdate is null.
      writer.name("folderUpdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.folderUpdate)
    }
  }
}
