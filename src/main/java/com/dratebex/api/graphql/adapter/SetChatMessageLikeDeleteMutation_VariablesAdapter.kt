/*
 * Writes the two string variables of the chat-message-like-delete mutation as JSON fields,
 * chatMessageId then likeType, while reading them back is not supported.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatMessageLikeDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatMessageLikeDeleteMutation_VariablesAdapter :
    Adapter<SetChatMessageLikeDeleteMutation> {
  /**
   * Always throws, so this adapter can only serialize these variables, never parse them.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatMessageLikeDeleteMutation = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatMessageLikeDeleteMutation
  ) {
    // No object braces are written here, so the caller wraps these fields; both values go through
    // the non-null StringAdapter in this fixed order.
    writer.name("chatMessageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatMessageId)
    writer.name("likeType")
    StringAdapter.toJson(writer, customScalarAdapters, value.likeType)
  }
}
