/*
 * Reads and writes the single nullable string field of the chat-message-like-delete mutation
 * result, mapping it to SetChatMessageLikeDeleteMutation.Data. Neither method opens or closes a
 * JSON object, so the caller must have the reader or writer positioned inside one.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatMessageLikeDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatMessageLikeDeleteMutation_ResponseAdapter {
  public object Data : Adapter<SetChatMessageLikeDeleteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatMessageLikeDelete")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetChatMessageLikeDeleteMutation.Data {
      var _chatMessageLikeDelete: String? = null
      // Only index 0 of RESPONSE_NAMES is handled, and any other selectName result ends the loop.
      // A missing key leaves the field null, and a repeated key keeps the last value read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chatMessageLikeDelete = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SetChatMessageLikeDeleteMutation.Data(
        chatMessageLikeDelete = _chatMessageLikeDelete
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatMessageLikeDeleteMutation.Data
    ) {
      writer.name("chatMessageLikeDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.chatMessageLikeDelete)
    }
  }
}
