package com.dratebex.api.graphql.adapter

import api.Adapter
import api.CustomScalarAdapters
import api.StringAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetChatRenameMutation

public object SetChatRenameMutation_VariablesAdapter : Adapter<SetChatRenameMutation> {
  /**
   * Variables are write-only here; fromJson always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatRenameMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatRenameMutation
  ) {
    writer.name("chatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    // chatTitle uses the non-null StringAdapter, so the title key is always emitted with a string
    // value.
    writer.name("chatTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatTitle)
  }
}
