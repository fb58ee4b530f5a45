/*
 * Writes the mute-chat mutation variables as chatId, a string, followed by isMuted, a boolean,
 * into an object the caller opens and closes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatMuteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatMuteMutation_VariablesAdapter : Adapter<SetChatMuteMutation> {
  /**
   * Always throws, leaving toJson as the only usable direction.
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
    // isMuted is written as a JSON boolean through BooleanAdapter, not as a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMuted)
  }
}
