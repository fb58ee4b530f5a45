/*
 * Converts the JSON response of the post-deleting mutation to and from its Data holder, which
 * carries one nullable string. fromJson scans the response object's names and keeps the postDelete
 * value, and toJson writes that one field back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeletePostMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object DeletePostMutation_ResponseAdapter {
  public object Data : Adapter<DeletePostMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePostMutation.Data {
      var _postDelete: String? = null
      while (true) {
        // Index 0 is postDelete, and any other result of selectName ends the loop. If the field
        // never appears, _postDelete stays null and Data is built with null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePostMutation.Data(
          postDelete = _postDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeletePostMutation.Data,
    ) {
      // The name is written even when the value is null, so the output always has the postDelete
      // key.
      writer.name("postDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postDelete)
    }
  }
}
