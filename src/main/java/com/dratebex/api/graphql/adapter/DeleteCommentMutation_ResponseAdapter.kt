/*
 * Converts the JSON response of the comment-deleting mutation to and from its Data holder, which
 * carries one nullable string. fromJson scans the response object's names and keeps the
 * commentDelete value, and toJson writes that one field back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteCommentMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object DeleteCommentMutation_ResponseAdapter {
  public object Data : Adapter<DeleteCommentMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("commentDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCommentMutation.Data {
      var _commentDelete: String? = null
      while (true) {
        // Index 0 is commentDelete, and any other result of selectName ends the loop. If the field
        // never appears, _commentDelete stays null and Data is built with null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteCommentMutation.Data(
          commentDelete = _commentDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteCommentMutation.Data,
    ) {
      // The name is written even when the value is null, so the output always has the
      // commentDelete key.
      writer.name("commentDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentDelete)
    }
  }
}
