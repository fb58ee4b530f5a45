/*
 * Converts the chat-viewed mutation result, one nullable string named chatViewed, between JSON and
 * SetChatViewedMutation.Data, working inside a JSON object that the caller opens and closes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatViewedMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatViewedMutation_ResponseAdapter {
  public object Data : Adapter<SetChatViewedMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatViewed")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetChatViewedMutation.Data {
      var _chatViewed: String? = null
      // The loop ends on any selectName result other than 0; if chatViewed is missing it stays
      // null, and a repeated key keeps the last value read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chatViewed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetChatViewedMutation.Data(
        chatViewed = _chatViewed
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatViewedMutation.Data
    ) {
      // Written as JSON null when chatViewed is null.
      writer.name("chatViewed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatViewed)
    }
  }
}
