package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.DeleteCommentMutation

/**
 * Maps the commentDelete result to and from JSON. The field is a nullable string.
 */
public object DeleteCommentMutation_ResponseAdapter {
  public object Data : ResponseAdapter<DeleteCommentMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("commentDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCommentMutation.Data {
      var _commentDelete: String? = null
      while (true) {
        // Any result other than 0 ends the loop. A missing commentDelete leaves the value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentDelete = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      // The name is always written, so a null value becomes an explicit JSON null.
      writer.name("commentDelete")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentDelete)
    }
  }
}
