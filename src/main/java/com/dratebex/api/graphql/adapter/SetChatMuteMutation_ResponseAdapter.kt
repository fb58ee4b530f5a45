/*
 * Converts the mute-chat mutation result, one nullable string named chatMute, between JSON and
 * SetChatMuteMutation.Data. Both methods work inside a JSON object that the caller opens and
 * closes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatMuteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatMuteMutation_ResponseAdapter {
  public object Data : Adapter<SetChatMuteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatMute")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetChatMuteMutation.Data {
      var _chatMute: String? = null
      // Reading stops at the first selectName result other than 0; if chatMute never appears, Data
      // gets null, and if it repeats, the last value wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chatMute = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetChatMuteMutation.Data(
        chatMute = _chatMute
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatMuteMutation.Data
    ) {
      // Writes the key even when chatMute is null.
      writer.name("chatMute")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatMute)
    }
  }
}
