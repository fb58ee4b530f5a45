/*
 * Maps the chat-rename mutation result, a single nullable string named chatRename, between JSON
 * and SetChatRenameMutation.Data. The surrounding JSON object is opened and closed by the caller,
 * not here.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatRenameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatRenameMutation_ResponseAdapter {
  public object Data : Adapter<SetChatRenameMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatRename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetChatRenameMutation.Data {
      var _chatRename: String? = null
      // Only index 0 is read; any other selectName result ends the loop, an absent key leaves
      // null, and a repeated key keeps the last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chatRename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetChatRenameMutation.Data(
        chatRename = _chatRename
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatRenameMutation.Data
    ) {
      // The key is always written, with JSON null when chatRename is null.
      writer.name("chatRename")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatRename)
    }
  }
}
