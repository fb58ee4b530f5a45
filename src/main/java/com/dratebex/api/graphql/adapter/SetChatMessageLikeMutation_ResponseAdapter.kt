/*
 * Maps the chat-message-like mutation result, one nullable string field, between JSON and
 * SetChatMessageLikeMutation.Data. The caller must open and close the enclosing JSON object, since
 * neither method does.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatMessageLikeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatMessageLikeMutation_ResponseAdapter {
  public object Data : Adapter<SetChatMessageLikeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatMessageLike")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetChatMessageLikeMutation.Data {
      var _chatMessageLike: String? = null
      // Loops until selectName returns anything but 0, the index of chatMessageLike; an absent key
      // yields null and a repeated key keeps the last value read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chatMessageLike = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetChatMessageLikeMutation.Data(
        chatMessageLike = _chatMessageLike
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatMessageLikeMutation.Data
    ) {
      // The key is written even for a null value, which NullableStringAdapter emits as JSON null.
      writer.name("chatMessageLike")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatMessageLike)
    }
  }
}
