package com.dratebex.api.graphql.adapter

import api.Adapter
import api.BooleanAdapter
import api.CustomScalarAdapters
import api.StringAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetChatMuteMutation

public object SetChatMuteMutation_VariablesAdapter : Adapter<SetChatMuteMutation> {
  /**
   * Only the write direction is supported; reading variables always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatMuteMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatMuteMutation
  ) {
    writer.name("chatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    writer.name("isMuted")
    // isMuted goes out as a JSON boolean, after chatId, which is always written as a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMuted)
  }
}
