/*
 * Serializes the chat-rename mutation variables, chatId then chatTitle, both as strings, into an
 * object the caller has opened.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatRenameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatRenameMutation_VariablesAdapter : Adapter<SetChatRenameMutation> {
  /**
   * Always throws, so these variables can be written but never read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatRenameMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatRenameMutation
  ) {
    // Both values go through the non-null StringAdapter in this fixed order.
    writer.name("chatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    writer.name("chatTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatTitle)
  }
}
